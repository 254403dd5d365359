/*
 * One void inject method for SearchActivity is the whole interface.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;

/**
 * Injects SearchActivity.
 */
public interface SearchComponent {
    void inject(SearchActivity activity);
}
