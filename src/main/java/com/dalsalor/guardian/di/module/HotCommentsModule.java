package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HotCommentsContract;
import com.dalsalor.guardian.mvp.model.HotCommentsModel;

/**
 * Holds HotCommentsActivity, the hot comments list.
 */
public class HotCommentsModule {
    private HotCommentsContract.HotCommentsView view;

    /**
     * Stored without a null check; nothing else assigns it.
     */
    public HotCommentsModule(HotCommentsContract.HotCommentsView view) {
        this.view = view;
    }

    /**
     * Public, so it can be called from outside this package; returns the same view on every call.
     */
    public HotCommentsContract.HotCommentsView provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public HotCommentsContract.HotCommentsModelContract provideModel(HotCommentsModel model) {
        return model;
    }
}
