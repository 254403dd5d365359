package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;

/**
 * Injects the strategies tab of the game page.
 */
public interface GameStrategyComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(GameStrategyFragment fragment);
}
