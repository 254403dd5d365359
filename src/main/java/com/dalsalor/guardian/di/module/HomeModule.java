package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeModel;

/**
 * Holds the home tab's view.
 */
public class HomeModule {
    private HomeContract.HomeView view;

    /**
     * A null view is kept here and fails only in HomeViewFactory.get().
     */
    public HomeModule(HomeContract.HomeView view) {
        this.view = view;
    }

    /**
     * Public, so it is reachable outside this package.
     */
    public HomeContract.HomeView provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public HomeContract.HomeModelContract provideModel(HomeModel model) {
        return model;
    }
}
