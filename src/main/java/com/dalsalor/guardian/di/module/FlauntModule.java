/*
 * Keeps the GameReviewContract.View2 passed in at construction for provideView, and returns a
 * FlauntModel, unchanged, as GameReviewContract.Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameReviewContract;
import com.dalsalor.guardian.mvp.model.FlauntModel;

public class FlauntModule {

    /**
     * Assigned only in the constructor; null is rejected later by FlauntViewProvider.
     */
    private GameReviewContract.View2 view;

    /**
     * 构建FlauntModule时,将View的实现传进来
     */
    public FlauntModule(GameReviewContract.View2 view) {
        this.view = view;
    }

    GameReviewContract.View2 provideView() {
        return this.view;
    }

    GameReviewContract.Model provideModel(FlauntModel model) {
        return model;
    }
}
