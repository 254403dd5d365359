package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;

/**
 * Injects the game tab.
 */
public interface GameComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(GameFragment fragment);
}
