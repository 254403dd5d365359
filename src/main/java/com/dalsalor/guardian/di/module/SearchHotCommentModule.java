package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.SearchHotCommentModel;

/**
 * Holds SearchHotCommentActivity, the hot comment search.
 */
public class SearchHotCommentModule {
    private SearchHotContract.View2 view;

    /**
     * No null check here: a null view is stored and returned later.
     */
    public SearchHotCommentModule(SearchHotContract.View2 view) {
        this.view = view;
    }

    /**
     * Public; it returns whatever the constructor received.
     */
    public SearchHotContract.View2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public SearchHotContract.Model provideModel(SearchHotCommentModel model) {
        return model;
    }
}
