/*
 * Adapts FriendsModule.provideModel into a Factory for FriendsContractModel. Each get() takes a
 * FriendsModel from the provider and returns it as the module types it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsContract.FriendsContractModel;
import com.dalsalor.guardian.mvp.model.FriendsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendsModelBindingProvider implements Factory<FriendsContractModel> {
  private final FriendsModule module;

  private final Provider<FriendsModel> modelProvider;

  public FriendsModelBindingProvider(FriendsModule module, Provider<FriendsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FriendsContractModel get() {
    return provideModel();
  }

  /**
   * No caching here; each call reaches modelProvider and the module. A null result throws
   * NullPointerException with the message below.
   */
  public FriendsContractModel provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; no null checks are made.
   */
  public static FriendsModelBindingProvider create(
      FriendsModule module, Provider<FriendsModel> modelProvider) {
    return new FriendsModelBindingProvider(module, modelProvider);
  }
}
