/*
 * Pairs a Model that fetches a status detail by uuid or submits a new status with a View2 that
 * shows toasts, stops waiting and signals completion.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface GenericActionContract {

	public interface Model extends IModel {

		Observable<BaseResult> fetchStatusDetail(String uuid);

		Observable<BaseResult> submitStatus(String uuid, String status, String s, String s1);

	}

    public interface View2 extends IView {

	    void toastMessage(String msg);

		void stopWaiting();

		void onComplete();

    }
}
