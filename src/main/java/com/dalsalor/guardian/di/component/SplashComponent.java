/*
 * Its only member is a void inject method taking SplashActivity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;

/**
 * Injects the splash screen.
 */
public interface SplashComponent {
    void inject(SplashActivity activity);
}
