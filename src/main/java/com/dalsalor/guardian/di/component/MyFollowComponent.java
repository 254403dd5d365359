/*
 * Single-method component contract for injecting a MyFollowFragment instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;

/**
 * Injects MyFollowFragment.
 */
public interface MyFollowComponent {
    void inject(MyFollowFragment fragment);
}
