package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;

/**
 * Injects the VIP and welfare tab of the game page.
 */
public interface GameDetailComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(GameDetailFragment fragment);
}
