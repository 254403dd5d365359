/*
 * Pairs a Model that fetches an action status or submits a real name, ID card number and action
 * id, each as an Observable of BaseResult, with a View2 that gets toasts and a completion signal.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ActionStatusContract {

    public interface Model extends IModel {

        Observable<BaseResult> fetchActionStatus(String userId);

        Observable<BaseResult> submitAction(String userId, String realName, String idCardNumber, String actionId);

    }

    public interface View2 extends IView {

        void toastMessage(String message);

        void onActionDone();

    }
}
