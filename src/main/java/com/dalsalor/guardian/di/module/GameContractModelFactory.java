/*
 * Each get() obtains a GameModel from the provider, hands it to GameModule.provideModel and
 * returns the GameContractModel that comes back, throwing NullPointerException if that is null.
 * Only the module and provider are stored, so caching, if any, belongs to the provider the factory
 * is created with.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.game.GameContractModel;
import com.dalsalor.guardian.mvp.contract.game.GameView;
import com.dalsalor.guardian.mvp.model.GameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the model of the game tab through its contract type.
 */
public final class GameContractModelFactory implements Factory<GameContractModel> {
  private final GameModule module;

  private final Provider<GameModel> modelProvider;

  public GameContractModelFactory(GameModule module, Provider<GameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameContractModel get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GameContractModelFactory create(GameModule module, Provider<GameModel> modelProvider) {
    return new GameContractModelFactory(module, modelProvider);
  }
}
