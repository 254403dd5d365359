package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.RebateRecordModel;

/**
 * Holds one application records tab; the model is exposed through its contract type.
 */
public class RebateRecordModule {

    private RebateRecordContract.View2 view;

    /**
     * The view may be null here; RebateRecordViewProvider throws when it reads it.
     */
    public RebateRecordModule(RebateRecordContract.View2 view) {
        this.view = view;
    }

    RebateRecordContract.View2 provideView() {
        return this.view;
    }

    /**
     * Passes the model through unchanged.
     */
    RebateRecordContract.Model provideModel(RebateRecordModel model) {
        return model;
    }
}
