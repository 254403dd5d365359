/*
 * Pairs a Model that submits a user id with one other id, returning a BaseResult, with a View2 for
 * waiting state and toasts.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SimpleRequestContract {

    public interface Model extends IModel {

        Observable<BaseResult> submitRequest(String userId, String id);

    }

    public interface View2 extends IView {

        void startWaiting();

        void toastMessage(String messages);

    }
}
