package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract2;
import com.dalsalor.guardian.mvp.model.RebateListNewModel;

/**
 * Holds the application records view (RebateListNewActivity); the model is exposed through its contract type.
 */
public class RebateListModule2 {

    private RebateListContract2.RebateListNewView view;

    /**
     * A null view is kept as is and fails only when RebateListNewViewProvider reads it.
     */
    public RebateListModule2(RebateListContract2.RebateListNewView view) {
        this.view = view;
    }

    RebateListContract2.RebateListNewView provideView() {
        return this.view;
    }

    /**
     * Returns the model it is given, unchanged.
     */
    RebateListContract2.RebateListNewModel2 provideModel(RebateListNewModel model) {
        return model;
    }
}
