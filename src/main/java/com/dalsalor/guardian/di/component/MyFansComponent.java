/*
 * Declares the inject entry point that fills a MyFansFragment.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;

/**
 * Injects MyFansFragment.
 */
public interface MyFansComponent {
    void inject(MyFansFragment fragment);
}
