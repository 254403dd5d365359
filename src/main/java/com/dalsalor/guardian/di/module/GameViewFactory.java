/*
 * Returns the GameView stored in GameModule through provideView() on each get(), keeping nothing
 * of its own.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.game.GameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view of the game tab passed to the module's constructor.
 */
public final class GameViewFactory implements Factory<GameView> {
  private final GameModule module;

  public GameViewFactory(GameModule module) {
    this.module = module;
  }

  @Override
  public GameView get() {
    // A null view yields NullPointerException with this message, not a null result.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GameViewFactory create(GameModule module) {
    return new GameViewFactory(module);
  }
}
