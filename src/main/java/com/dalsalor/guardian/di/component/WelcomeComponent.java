/*
 * A single void inject method for WelcomeActivity makes up the interface.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;

/**
 * Injects the welcome pages.
 */
public interface WelcomeComponent {
    void inject(WelcomeActivity activity);
}
