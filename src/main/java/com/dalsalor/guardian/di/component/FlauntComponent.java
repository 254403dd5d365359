/*
 * Declares the one injection entry point for a FlauntFragment instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;

/**
 * Injects FlauntFragment.
 */
public interface FlauntComponent {
    void inject(FlauntFragment fragment);
}
