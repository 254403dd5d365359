/*
 * Produces the charge-rate contract model for the withdrawal form. It pulls a WithdrawalsModel
 * from its provider and passes it through WithdrawalsModule, which returns the same object under
 * the contract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeRateContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the Withdrawals model through its contract type.
 */
public final class WithdrawalsModelBindingProvider implements Factory<ChargeRateContract.Model> {
  private final WithdrawalsModule module;

  private final Provider<WithdrawalsModel> modelProvider;

  public WithdrawalsModelBindingProvider(WithdrawalsModule module, Provider<WithdrawalsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChargeRateContract.Model get() {
    // The provider is called on every get, so whether a fresh model is built each time depends on
    // how that provider is scoped; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawalsModelBindingProvider create(WithdrawalsModule module, Provider<WithdrawalsModel> modelProvider) {
    return new WithdrawalsModelBindingProvider(module, modelProvider);
  }
}
