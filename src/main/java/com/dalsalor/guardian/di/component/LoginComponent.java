package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;

/**
 * Injects the login screen.
 */
public interface LoginComponent {
    /**
     * Implementations fill the injected fields of the given activity instance.
     */
    void inject(LoginActivity activity);
}
