/*
 * Pairs a Model that fetches user service data with a View2 that receives it already turned into a
 * single String.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserServiceLookupContract {

    public interface Model extends IModel {

        Observable<UserServiceResult> fetchUserService(String userId);

    }

    public interface View2 extends IView {

        void showUserService(String services);
	
	
    }
}
