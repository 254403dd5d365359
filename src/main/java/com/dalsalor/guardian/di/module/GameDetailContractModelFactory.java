/*
 * Each get() takes a GameDetailModel from the provider, passes it to GameDetailModule.provideModel
 * and returns the resulting GameDetailContractModel, or throws NullPointerException when the
 * module returns null. The factory holds no result, so whether callers share one model depends on
 * the provider supplied to create() or the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the model of a game's VIP levels and welfare through its contract type.
 */
public final class GameDetailContractModelFactory implements Factory<GameDetailContract.GameDetailContractModel> {
  private final GameDetailModule module;

  private final Provider<GameDetailModel> modelProvider;

  public GameDetailContractModelFactory(GameDetailModule module, Provider<GameDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameDetailContract.GameDetailContractModel get() {
    // The provider is invoked before the module method, once per call.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GameDetailContractModelFactory create(GameDetailModule module, Provider<GameDetailModel> modelProvider) {
    return new GameDetailContractModelFactory(module, modelProvider);
  }
}
