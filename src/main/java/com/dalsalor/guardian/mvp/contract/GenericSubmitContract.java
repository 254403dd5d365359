/*
 * Pairs a Model with a single submit request that returns a BaseResult typed to String with a
 * View2 for toasts and completion.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface GenericSubmitContract {

	public interface Model extends IModel {

		Observable<BaseResult<String>> submitThreeFields(String userId, String content, String image);

	}

    public interface View2 extends IView {

	    void toastMessage(String msg);

		void onComplete();

    }
}
