/*
 * Each get() takes a MainModel from the provider and passes it through MainModule.provideModel,
 * returning the same object typed as MainContract.MainContractView.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MainContract;
import com.dalsalor.guardian.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the main model through its contract type.
 */
public final class MainContractModelFactory implements Factory<MainContract.MainContractView> {
  private final MainModule module;

  /**
   * Queried on every get(); this factory stores no model.
   */
  private final Provider<MainModel> modelProvider;

  public MainContractModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.MainContractView get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; arguments are checked only at get().
   */
  public static MainContractModelFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainContractModelFactory(module, modelProvider);
  }
}
