/*
 * Adapts DiscountChargeModule.provideModel into a Factory for AccountChargeContract.Model. Each
 * get() fetches a DiscountChargeModel from the provider and returns it as the module types it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountChargeContract;
import com.dalsalor.guardian.mvp.model.DiscountChargeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiscountChargeModelBindingProvider implements Factory<AccountChargeContract.Model> {
  private final DiscountChargeModule module;

  private final Provider<DiscountChargeModel> modelProvider;

  public DiscountChargeModelBindingProvider(
      DiscountChargeModule module, Provider<DiscountChargeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountChargeContract.Model get() {
    return provideModel();
  }

  /**
   * Runs on every get() without caching; whether one DiscountChargeModel instance is reused
   * depends on modelProvider. A null result throws NullPointerException.
   */
  public AccountChargeContract.Model provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the arguments are stored unchecked.
   */
  public static DiscountChargeModelBindingProvider create(
      DiscountChargeModule module, Provider<DiscountChargeModel> modelProvider) {
    return new DiscountChargeModelBindingProvider(module, modelProvider);
  }
}
