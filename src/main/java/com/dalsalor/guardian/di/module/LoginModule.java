package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.login.LoginContractView;
import com.dalsalor.guardian.mvp.contract.login.LoginView;
import com.dalsalor.guardian.mvp.model.LoginModel;

/**
 * Holds the view for one login screen; the model binding exposes the login model through its
 * contract type.
 */
public class LoginModule {
    private LoginView view;

    /**
     * Null is accepted; LoginViewFactory.get() is where a null view fails.
     */
    public LoginModule(LoginView view) {
        this.view = view;
    }

    LoginView provideView() {
        return view;
    }

    /**
     * Package-private, so its factories must stay in this package.
     */
    LoginContractView provideModel(LoginModel model) {
        return model;
    }
}
