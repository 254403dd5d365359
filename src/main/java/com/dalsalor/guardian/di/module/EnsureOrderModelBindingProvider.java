/*
 * Adapts EnsureOrderModule.provideModel into a Factory for BlankContract.Model. Each get() takes
 * an EnsureOrderModel from the provider and returns it through the module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.dalsalor.guardian.mvp.model.EnsureOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnsureOrderModelBindingProvider implements Factory<BlankContract.Model> {
  private final EnsureOrderModule module;

  private final Provider<EnsureOrderModel> modelProvider;

  public EnsureOrderModelBindingProvider(
      EnsureOrderModule module, Provider<EnsureOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BlankContract.Model get() {
    return provideModel();
  }

  /**
   * No caching here: each call reaches modelProvider and the module again. A null result throws
   * NullPointerException with the message below.
   */
  public BlankContract.Model provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; nothing is checked for null.
   */
  public static EnsureOrderModelBindingProvider create(
      EnsureOrderModule module, Provider<EnsureOrderModel> modelProvider) {
    return new EnsureOrderModelBindingProvider(module, modelProvider);
  }
}
