package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceLookupContract;
import com.dalsalor.guardian.mvp.model.SplashModel;

/**
 * Holds the view for one splash screen; the model binding exposes the SplashModel through its contract
 * type.
 */
public class SplashModule {
    private UserServiceLookupContract.View2 view;

    /**
     * A null view is stored unchecked and fails only when SplashViewFactory reads it.
     */
    public SplashModule(UserServiceLookupContract.View2 view) {
        this.view = view;
    }

    UserServiceLookupContract.View2 provideView() {
        return view;
    }

    UserServiceLookupContract.Model provideModel(SplashModel model) {
        return model;
    }
}
