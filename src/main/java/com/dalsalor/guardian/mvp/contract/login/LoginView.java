package com.dalsalor.guardian.mvp.contract.login;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.IView;

/**
 * View side of the login screen.
 */
public interface LoginView extends IView {

    /**
     * Called after the user data has been stored and the login events have been posted.
     */
    void onLoginSuccess(LoginResult result);

    /**
     * Takes a ready message that the view only shows.
     */
    void toastMessage(String message);

}
