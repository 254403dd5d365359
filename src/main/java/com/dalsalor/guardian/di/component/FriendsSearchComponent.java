/*
 * Component contract whose sole method fills dependencies into a FriendsSearchActivity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;

/**
 * Injects FriendsSearchActivity.
 */
public interface FriendsSearchComponent {
    void inject(FriendsSearchActivity activity);
}
