/*
 * Single-method component contract for injecting a GongLueFragment instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;

/**
 * Injects GongLueFragment.
 */
public interface GongLueComponent {
    void inject(GongLueFragment fragment);
}
