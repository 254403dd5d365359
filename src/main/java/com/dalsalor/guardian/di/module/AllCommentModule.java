package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.AllCommentModel;

/**
 * Holds AllCommentFragment (the contract's view side is named AllCommentContractModel).
 */
public class AllCommentModule {
    private AllCommentContract.AllCommentContractModel view;

    public AllCommentModule(AllCommentContract.AllCommentContractModel view) {
        this.view = view;
    }

    /**
     * Returns whatever the constructor got, null included; AllCommentViewFactory is what rejects a
     * null.
     */
    public AllCommentContract.AllCommentContractModel provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public AllCommentContract.AllCommentContractView provideModel(AllCommentModel model) {
        return model;
    }
}
