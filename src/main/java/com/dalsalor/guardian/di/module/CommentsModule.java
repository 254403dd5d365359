package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.CommentsModel;

/**
 * Holds CommentsFragment; IViewProvider reads the view through getView().
 */
public class CommentsModule {
    private GameCommentListContract.View2 view;

    public CommentsModule(GameCommentListContract.View2 view) {
        this.view = view;
    }

    /**
     * provideView and getView both return this one field, so either accessor sees the same view,
     * null included.
     */
    public GameCommentListContract.View2 provideView() {
        return this.view;
    }

    /** The view as IViewProvider asks for it. */
    public GameCommentListContract.View2 getView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public GameCommentListContract.Model provideModel(CommentsModel model) {
        return model;
    }
}
