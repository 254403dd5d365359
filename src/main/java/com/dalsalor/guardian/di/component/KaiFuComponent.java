package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;

/**
 * Injects the open-server (KaiFu) tab of the game page.
 */
public interface KaiFuComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(KaiFuFragment fragment);
}
