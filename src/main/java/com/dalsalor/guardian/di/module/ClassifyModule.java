package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.dalsalor.guardian.mvp.model.ClassifyModel;

/**
 * Holds the category tab (ClassifyFragment) or a category's games (ClassifyActivity).
 */
public class ClassifyModule {
    private PlatformGameContract.View2 view;

    public ClassifyModule(PlatformGameContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view, null included; ClassifyViewFactory rejects a null one.
     */
    public PlatformGameContract.View2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public PlatformGameContract.Model provideModel(ClassifyModel model) {
        return model;
    }
}
