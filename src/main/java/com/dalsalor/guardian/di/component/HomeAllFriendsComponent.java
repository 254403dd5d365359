/*
 * Component contract with one method that injects a HomeAllFriendsFragment.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;

/**
 * Injects HomeAllFriendsFragment.
 */
public interface HomeAllFriendsComponent {
    void inject(HomeAllFriendsFragment fragment);
}
