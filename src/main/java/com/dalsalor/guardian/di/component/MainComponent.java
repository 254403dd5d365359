package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

/**
 * Injects the main tab shell.
 */
public interface MainComponent {
    /**
     * Implementations fill the injected fields of the given activity instance.
     */
    void inject(MainActivity activity);
}
