/*
 * Component contract with one method that injects a HomeFriendsFragment instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeFriendsFragment;

/**
 * Injects HomeFriendsFragment.
 */
public interface HomeFriendsComponent {
    void inject(HomeFriendsFragment fragment);
}
