package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.RegisterModel;

/**
 * Holds the view for one Register screen; the model binding exposes the model through its contract
 * type.
 */
public class RegisterModule {
    private LoginContract.View2 view;

    /**
     * A null view is stored unchecked and fails only in RegisterViewProvider.
     */
    public RegisterModule(LoginContract.View2 view) {
        this.view = view;
    }

    LoginContract.View2 provideView() {
        return view;
    }

    /**
     * Returns the same instance.
     */
    LoginContract.Model provideModel(RegisterModel model) {
        return model;
    }
}
