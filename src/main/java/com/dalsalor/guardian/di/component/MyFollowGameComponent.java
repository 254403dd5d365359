/*
 * Component contract whose one method fills a MyFollowGameFragment's dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;

/**
 * Injects MyFollowGameFragment.
 */
public interface MyFollowGameComponent {
    void inject(MyFollowGameFragment fragment);
}
