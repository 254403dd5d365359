/*
 * Supplies MoreGameModel under the contract type MoreGameView. get() takes a model from the
 * provider and returns it through the module's provideModel, which passes it on unchanged. Nothing
 * is held here, so repeated calls return whatever the provider gives.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView2;
import com.dalsalor.guardian.mvp.model.MoreGameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the model of the more-games screen through its contract type.
 */
public final class MoreGameContractModelFactory implements Factory<MoreGameView> {
  private final MoreGameModule module;

  private final Provider<MoreGameModel> modelProvider;

  public MoreGameContractModelFactory(MoreGameModule module, Provider<MoreGameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoreGameView get() {
    // The provider is asked once per call; a null result stops here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoreGameContractModelFactory create(MoreGameModule module, Provider<MoreGameModel> modelProvider) {
    return new MoreGameContractModelFactory(module, modelProvider);
  }
}
