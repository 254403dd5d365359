package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.WelfareDetailModel;

/**
 * Holds the welfare detail view; the model is exposed through its contract type.
 */
public class WelfareDetailModule {

    private WelfareDetailContract.View2 view;

    public WelfareDetailModule(WelfareDetailContract.View2 view) {
        this.view = view;
    }

    /**
     * A null view passed to the constructor makes WelfareDetailViewFactory throw when get is
     * called.
     */
    WelfareDetailContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged, typed as the contract.
     */
    WelfareDetailContract.Model provideModel(WelfareDetailModel model) {
        return model;
    }
}
