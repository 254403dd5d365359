/*
 * Supplies a game strategy list's model as GameStrategyFragmentContractModel: get() asks the
 * provider for a GameStrategyFragmentModel, then routes it through
 * GameStrategyFragmentModule.provideModel, which returns the same object under the contract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentContractModel;
import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentModel2;
import com.dalsalor.guardian.mvp.model.GameStrategyFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the model of a game's strategy list through its contract type.
 */
public final class GameStrategyFragmentModule_ProvideGameStrategyFragmentModelFactory implements Factory<GameStrategyFragmentContractModel> {
  private final GameStrategyFragmentModule module;

  /**
   * Consulted on every get(), so whether callers share one model depends only on this provider.
   */
  private final Provider<GameStrategyFragmentModel> modelProvider;

  public GameStrategyFragmentModule_ProvideGameStrategyFragmentModelFactory(GameStrategyFragmentModule module, Provider<GameStrategyFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameStrategyFragmentContractModel get() {
    // The provider is called before the module; a null result throws NullPointerException with
    // this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; neither argument is checked, so a null module or provider only fails
   * at get().
   */
  public static GameStrategyFragmentModule_ProvideGameStrategyFragmentModelFactory create(GameStrategyFragmentModule module, Provider<GameStrategyFragmentModel> modelProvider) {
    return new GameStrategyFragmentModule_ProvideGameStrategyFragmentModelFactory(module, modelProvider);
  }
}
