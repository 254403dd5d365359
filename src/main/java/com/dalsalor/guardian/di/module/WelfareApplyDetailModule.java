package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.WelfareApplyDetailModel;

/**
 * Holds the application detail view; the model is exposed through its contract type.
 */
public class WelfareApplyDetailModule {

    private WelfareApplyContract.View2 view;

    /**
     * A null view is stored unchecked; WelfareApplyDetailViewFactory throws when it reads it.
     */
    public WelfareApplyDetailModule(WelfareApplyContract.View2 view) {
        this.view = view;
    }

    WelfareApplyContract.View2 provideView() {
        return this.view;
    }

    /**
     * Same instance, only widened to its contract type.
     */
    WelfareApplyContract.Model provideModel(WelfareApplyDetailModel model) {
        return model;
    }
}
