/*
 * A one-method component contract that injects a FriendsDetailActivity with its dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;

/**
 * Injects FriendsDetailActivity.
 */
public interface FriendsDetailComponent {
    void inject(FriendsDetailActivity activity);
}
