package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.SearchModel;

/**
 * Holds SearchActivity, the game search.
 */
public class SearchModule {
    private GameSearchContract.View2 view;

    /**
     * A null view is stored as is; SearchViewFactory throws when it reads it.
     */
    public SearchModule(GameSearchContract.View2 view) {
        this.view = view;
    }

    public GameSearchContract.View2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public GameSearchContract.Model provideModel(SearchModel model) {
        return model;
    }
}
