package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.model.WelcomeModel;

/**
 * Holds the view for one welcome pages; the model binding exposes the WelcomeModel through its contract
 * type.
 */
public class WelcomeModule {
    private EmptyContract.View2 view;

    public WelcomeModule(EmptyContract.View2 view) {
        // A null view is stored unchecked and fails only in WelcomeViewFactory.
        this.view = view;
    }

    EmptyContract.View2 provideView() {
        return view;
    }

    EmptyContract.Model provideModel(WelcomeModel model) {
        return model;
    }
}
