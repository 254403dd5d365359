/*
 * Hands out the GameInfoView held by the module given at construction; every get() returns
 * whatever provideView() returns at that moment.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view of the game page passed to the module's constructor.
 */
public final class GameInfoViewFactory implements Factory<GameInfoView> {
  private final GameInfoModule module;

  public GameInfoViewFactory(GameInfoModule module) {
    this.module = module;
  }

  @Override
  public GameInfoView get() {
    // A module built with a null view makes this throw NullPointerException on each call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GameInfoViewFactory create(GameInfoModule module) {
    return new GameInfoViewFactory(module);
  }
}
