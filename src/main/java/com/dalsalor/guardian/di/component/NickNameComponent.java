/*
 * Declares one inject method that fills a NickNameActivity's dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;

/**
 * Injects the nickname screen.
 */
public interface NickNameComponent {
    void inject(NickNameActivity activity);
}
