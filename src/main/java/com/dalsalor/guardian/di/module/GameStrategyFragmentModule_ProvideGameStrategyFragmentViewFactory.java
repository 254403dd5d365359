/*
 * Supplies the GameStrategyFragmentModel2 held by GameStrategyFragmentModule; each get() rereads
 * it through provideView() and keeps no copy.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view of a game's strategy list passed to the module's constructor.
 */
public final class GameStrategyFragmentModule_ProvideGameStrategyFragmentViewFactory implements Factory<GameStrategyFragmentModel2> {
  private final GameStrategyFragmentModule module;

  public GameStrategyFragmentModule_ProvideGameStrategyFragmentViewFactory(GameStrategyFragmentModule module) {
    this.module = module;
  }

  @Override
  public GameStrategyFragmentModel2 get() {
    // Throws NullPointerException with this message when the module was built with a null view, on
    // every call rather than once at construction.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor.
   */
  public static GameStrategyFragmentModule_ProvideGameStrategyFragmentViewFactory create(GameStrategyFragmentModule module) {
    return new GameStrategyFragmentModule_ProvideGameStrategyFragmentViewFactory(module);
  }
}
