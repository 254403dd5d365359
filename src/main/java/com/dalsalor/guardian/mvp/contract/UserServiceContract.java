/*
 * Pairs a Model that fetches a user's service data with a View2 that shows the unwrapped DataBean
 * or a toast.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserServiceContract {

	public interface Model extends IModel {

		Observable<UserServiceResult> fetchUserService(String userId);

	}

	public interface View2 extends IView {

		void showUserService(UserServiceResult.DataBean userService);

		void toastMessage(String message);

	}
}
