package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the product page: customer service, the product (game) detail, its servers and
 * the paged goods list.
 */
public interface ProductNameContract {

    /**
     * Adds the server list and the paged goods list to the two requests shared with
     * PrivateServerContract.
     */
    public interface IProductNameModel extends IModel {

        Observable<UserServiceResult> getUserService(String gameId);

        Observable<ProductNameResult> getGoodsInfo(String gameId);

        /**
         * Takes only the game id. Its servers feed serverId in getGoodsServerList.
         */
        Observable<GoodsServerResult> getGoodsServer(String gameId);

        /**
         * isPull is the caller's refresh flag; it is not sent.
         */
        Observable<GoodsDetailResult> getGoodsServerList(String gameId, String serverId, String gameType, boolean isPull);
    }

    /**
     * The view side, named View2.
     */
    public interface View2 extends IView {

        void showUserService(UserServiceResult.DataBean data);

        void showErrorToast(String msg);

        /**
         * Called when a goods page comes back empty: ends paging, or shows the empty list.
         */
        void showNoMoreData();

        /**
         * Gets only the DataBean of the getGoodsInfo reply.
         */
        void showGameDetail(ProductNameResult.DataBean data);

        /**
         * Takes the DataBean list of a GoodsServerResult, the reply type of getGoodsServer.
         */
        void showServers(List<GoodsServerResult.DataBean> data);

        /**
         * isRefresh says whether the items replace the list or are appended to it.
         */
        void showGoodsList(List<GoodsDetailResult.DataBeanX.DataBean> data, boolean isRefresh);
    }
}
