/*
 * Interface whose sole member, inject, accepts a SearchHotCommentActivity and returns nothing.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;

/**
 * Injects SearchHotCommentActivity.
 */
public interface SearchHotCommentComponent {
    void inject(SearchHotCommentActivity activity);
}
