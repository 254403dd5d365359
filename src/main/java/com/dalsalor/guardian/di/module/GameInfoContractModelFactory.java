/*
 * Builds the game page's model binding on demand: each get() pulls a GameInfoModel from the
 * provider, passes it through GameInfoModule.provideModel, and returns that same object as
 * GameInfoContractModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoContractModel;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoView;
import com.dalsalor.guardian.mvp.model.GameInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the model of the game page through its contract type.
 */
public final class GameInfoContractModelFactory implements Factory<GameInfoContractModel> {
  private final GameInfoModule module;

  /**
   * Asked anew on every get(); this factory keeps no instance between calls.
   */
  private final Provider<GameInfoModel> modelProvider;

  public GameInfoContractModelFactory(GameInfoModule module, Provider<GameInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameInfoContractModel get() {
    // A null from the module ends in a NullPointerException carrying this message instead of a
    // null result.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GameInfoContractModelFactory create(GameInfoModule module, Provider<GameInfoModel> modelProvider) {
    return new GameInfoContractModelFactory(module, modelProvider);
  }
}
