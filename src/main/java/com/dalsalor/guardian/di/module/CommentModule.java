package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel;

/**
 * Holds CommentActivity, the comment editor.
 */
public class CommentModule {
    private CommentContract.View2 view;

    public CommentModule(CommentContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view, null included; CommentViewFactory rejects a null one.
     */
    public CommentContract.View2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public CommentContract.Model provideModel(CommentModel model) {
        return model;
    }
}
