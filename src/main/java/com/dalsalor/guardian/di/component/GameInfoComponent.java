/*
 * Declares inject for GameInfoActivity; an implementation supplies its dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;

/**
 * Injects the game page.
 */
public interface GameInfoComponent {
    void inject(GameInfoActivity activity);
}
