/*
 * Adapts FriendsDetailModule.provideModel into a Factory for FriendsDetailContractModel. Each
 * get() takes a FriendsDetailModel from the provider and returns it through the module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsDetailContract.FriendsDetailContractModel;
import com.dalsalor.guardian.mvp.model.FriendsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendsDetailModelBindingProvider implements Factory<FriendsDetailContractModel> {
  private final FriendsDetailModule module;

  private final Provider<FriendsDetailModel> modelProvider;

  public FriendsDetailModelBindingProvider(
      FriendsDetailModule module, Provider<FriendsDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FriendsDetailContractModel get() {
    return provideModel();
  }

  /**
   * Every call asks modelProvider and the module again; reuse of one model instance depends
   * entirely on modelProvider. A null result throws NullPointerException.
   */
  public FriendsDetailContractModel provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the arguments are stored without null checks.
   */
  public static FriendsDetailModelBindingProvider create(
      FriendsDetailModule module, Provider<FriendsDetailModel> modelProvider) {
    return new FriendsDetailModelBindingProvider(module, modelProvider);
  }
}
