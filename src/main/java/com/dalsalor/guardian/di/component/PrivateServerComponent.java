/*
 * Declares inject, by which an implementation fills a PrivateServerActivity's members.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;

/**
 * Injects the private-server page.
 */
public interface PrivateServerComponent {
    void inject(PrivateServerActivity activity);
}
