package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MainContract;
import com.dalsalor.guardian.mvp.model.MainModel;

/**
 * Holds the view for one main shell; the model binding exposes the main model through its
 * contract type.
 */
public class MainModule {
    private MainContract.MainView view;

    /**
     * Null is accepted; MainViewFactory.get() is where a null view fails.
     */
    public MainModule(MainContract.MainView view) {
        this.view = view;
    }

    MainContract.MainView provideView() {
        return view;
    }

    /**
     * Package-private, so its factories must stay in this package.
     */
    MainContract.MainContractView provideModel(MainModel model) {
        return model;
    }
}
