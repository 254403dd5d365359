/*
 * Pairs a Model that sends a verification code to a phone or logs in with a View2 that shows the
 * LoginResult, toasts and waiting state. Login carries mobile, password, iv and device identifiers
 * as Strings.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    public interface Model extends IModel {

        Observable<BaseResult> sendVerifyCode(String phone);

        Observable<LoginResult> loginAccount(String mobile, String pwd, String iv, String imei, String deviceNum,String deviceName);
    }

    public interface View2 extends IView {

        void showLoginResult(LoginResult result);
	
	    void toastMessage(String s);

        void startWaiting();
    }
}
