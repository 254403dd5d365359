/*
 * Adapts FriendsSearchModule.provideModel into a Factory for FriendsSearchModel2. Each get()
 * fetches a FriendsSearchModel from the provider and returns it through the module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;
import com.dalsalor.guardian.mvp.model.FriendsSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendsSearchModelBindingProvider
    implements Factory<FriendsSearchContract.FriendsSearchModel2> {
  private final FriendsSearchModule module;

  private final Provider<FriendsSearchModel> modelProvider;

  public FriendsSearchModelBindingProvider(
      FriendsSearchModule module, Provider<FriendsSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FriendsSearchContract.FriendsSearchModel2 get() {
    return provideModel();
  }

  /**
   * Runs anew on every call, so whether the same FriendsSearchModel comes back depends on
   * modelProvider. A null module, provider or result throws NullPointerException.
   */
  public FriendsSearchContract.FriendsSearchModel2 provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the arguments are stored without null checks.
   */
  public static FriendsSearchModelBindingProvider create(
      FriendsSearchModule module, Provider<FriendsSearchModel> modelProvider) {
    return new FriendsSearchModelBindingProvider(module, modelProvider);
  }
}
