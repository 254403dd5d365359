/*
 * Keeps one GongLueView from construction and hands it back unchanged; provideModel passes a
 * GongLueModel through unaltered, typed as GongLueModelContract.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gonglue.GongLueModelContract;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueView;
import com.dalsalor.guardian.mvp.model.GongLueModel;

/**
 * Holds GongLueFragment.
 */
public class GongLueModule {
    /**
     * Set once by the constructor; no method here reassigns it.
     */
    private GongLueView view;

    public GongLueModule(GongLueView view) {
        this.view = view;
    }

    public GongLueView provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public GongLueModelContract provideModel(GongLueModel model) {
        return model;
    }
}
