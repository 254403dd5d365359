package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.k;

/**
 * Contract for a single request that sends a user id and an id.
 */
public interface SimpleRequestContract {

    public interface Model extends IModel {

        k<BaseResult> submitRequest(String userId, String id);

    }

    public interface View2 extends IView {

        void startWaiting();

        void toastMessage(String messages);

    }
}
