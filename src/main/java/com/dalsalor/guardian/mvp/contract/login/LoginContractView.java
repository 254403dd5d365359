package com.dalsalor.guardian.mvp.contract.login;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the login screen (phone and password sign-in); despite the name it is the model
 * interface, as LoginModel and LoginPresenter write it.
 */
public interface LoginContractView extends IModel {

    /**
     * The password arrives already RSA-encrypted; verifyphone is the SMS code, empty when none.
     */
    Observable<LoginResult> userLogin2(String username, String password, String os, String verifyphone);

}
