package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the private-server page: customer service and the product (game) detail. The view
 * interface is named PrivateServerContractModel by its callers.
 */
public interface PrivateServerContract {

    /**
     * The same two requests, with the same signatures, as ProductNameContract's model.
     */
    public interface IPrivateServerModel extends IModel {

        Observable<UserServiceResult> getUserService(String gameId);

        Observable<ProductNameResult> getGoodsInfo(String gameId);
    }

    /**
     * The view has no error or empty callback, so failures have to be dealt with before it is
     * called.
     */
    public interface PrivateServerContractModel extends IView {

        void showUserService(UserServiceResult.DataBean data);

        void showProductName(ProductNameResult.DataBean data);
    }
}
