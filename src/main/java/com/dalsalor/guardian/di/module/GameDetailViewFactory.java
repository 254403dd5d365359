package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view of a game's VIP levels and welfare passed to the module's constructor.
 */
public final class GameDetailViewFactory implements Factory<GameDetailContract.GameDetailView> {
  private final GameDetailModule module;

  public GameDetailViewFactory(GameDetailModule module) {
    this.module = module;
  }

  @Override
  public GameDetailContract.GameDetailView get() {
    // Throws NullPointerException with this message when the module holds a null view; otherwise
    // it returns the module's one view on every call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GameDetailViewFactory create(GameDetailModule module) {
    return new GameDetailViewFactory(module);
  }
}
