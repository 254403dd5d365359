package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.RebateListModel;

/**
 * Holds the older rebate list view; the model is exposed through its contract type.
 */
public class RebateListModule {

    private RebateListContract.RebateListView view;

    /**
     * Null is stored without a check; ProvideViewFactory is where it fails.
     */
    public RebateListModule(RebateListContract.RebateListView view) {
        this.view = view;
    }

    RebateListContract.RebateListView provideView() {
        return this.view;
    }

    /**
     * Same instance, only widened to its contract type.
     */
    RebateListContract.RebateListModel2 provideModel(RebateListModel model) {
        return model;
    }
}
