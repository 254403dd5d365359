package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.ReplyCommentModel;

/**
 * Holds ReplyCommentActivity, the reply thread under a comment.
 */
public class ReplyCommentModule {
    private ReplyCommentContract.View2 view;

    /**
     * A null view is stored as is; nothing in this class checks it.
     */
    public ReplyCommentModule(ReplyCommentContract.View2 view) {
        this.view = view;
    }

    /**
     * Public, so code outside this package can also read the view.
     */
    public ReplyCommentContract.View2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public ReplyCommentContract.Model provideModel(ReplyCommentModel model) {
        return model;
    }
}
