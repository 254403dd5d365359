/*
 * Each get() pulls a BuyModel from the provider and returns it, through BuyModule.provideModel, as
 * a UserServiceContract.Model. provideModel is package-private, so only code in this package, such
 * as this factory, can call it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.BuyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Adapts the buy model to the user service contract; it caches nothing itself.
 */
public final class BuyModelBindingProvider implements Factory<UserServiceContract.Model> {
  private final BuyModule module;

  private final Provider<BuyModel> modelProvider;

  public BuyModelBindingProvider(BuyModule module, Provider<BuyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserServiceContract.Model get() {
    // The model provider runs first; a null it yields fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BuyModelBindingProvider create(BuyModule module, Provider<BuyModel> modelProvider) {
    return new BuyModelBindingProvider(module, modelProvider);
  }
}
