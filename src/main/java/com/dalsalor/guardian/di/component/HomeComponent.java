package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;

/**
 * Injects HomeFragment (the home tab).
 */
public interface HomeComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(HomeFragment fragment);
}
