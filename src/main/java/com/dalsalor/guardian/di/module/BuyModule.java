package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.BuyModel;

/**
 * Holds the buy screen's view; the model is exposed through its contract type.
 */
public class BuyModule {
    private UserServiceContract.View2 view;

    public BuyModule(UserServiceContract.View2 view) {
        this.view = view;
    }

    /**
     * These are package-private, for the factories in this package. A null view is returned as is.
     */
    UserServiceContract.View2 provideView() {
        return view;
    }

    UserServiceContract.Model provideModel(BuyModel model) {
        return model;
    }
}
