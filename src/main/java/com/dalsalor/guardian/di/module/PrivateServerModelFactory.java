/*
 * Supplies PrivateServerModel under the contract type PrivateServerContract.IPrivateServerModel.
 * get() draws a model from the provider, and the module's provideModel returns it as is.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PrivateServerContract;
import com.dalsalor.guardian.mvp.model.PrivateServerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the private-server model through its contract type.
 */
public final class PrivateServerModelFactory implements Factory<PrivateServerContract.IPrivateServerModel> {
  private final PrivateServerModule module;

  private final Provider<PrivateServerModel> modelProvider;

  public PrivateServerModelFactory(PrivateServerModule module, Provider<PrivateServerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrivateServerContract.IPrivateServerModel get() {
    // Nothing is stored between calls, so each get() asks the provider again; a null model stops
    // here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; neither argument is checked for null.
   */
  public static PrivateServerModelFactory create(PrivateServerModule module, Provider<PrivateServerModel> modelProvider) {
    return new PrivateServerModelFactory(module, modelProvider);
  }
}
