package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;

/**
 * Injects the gifts tab of the game page.
 */
public interface GiftComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(GiftFragment fragment);
}
