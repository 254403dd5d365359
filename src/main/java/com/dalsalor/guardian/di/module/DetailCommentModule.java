/*
 * Stores the GameCommentContract.View2 given at construction for provideView, and returns a
 * DetailCommentModel, unchanged, as GameCommentContract.Model from provideModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.DetailCommentModel;

public class DetailCommentModule {

    /**
     * Assigned only by the constructor; null is accepted here and is caught later by
     * DetailCommentViewProvider.
     */
    private GameCommentContract.View2 view;

    /**
     * 构建DetailCommentModule时,将View的实现传进来
     */
    public DetailCommentModule(GameCommentContract.View2 view) {
        this.view = view;
    }

    GameCommentContract.View2 provideView() {
        return this.view;
    }

    GameCommentContract.Model provideModel(DetailCommentModel model) {
        return model;
    }
}
