/*
 * Produces the withdrawals-list contract model by taking a WithdrawalsRecordModel from its
 * provider and handing it to WithdrawalsRecordModule, which returns the same object typed as the
 * contract. The create method and the constructor build equal instances.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the WithdrawalsRecord model through its contract type.
 */
public final class WithdrawalsRecordModelBindingProvider implements Factory<WithdrawalsListContract.Model> {
  private final WithdrawalsRecordModule module;

  private final Provider<WithdrawalsRecordModel> modelProvider;

  public WithdrawalsRecordModelBindingProvider(WithdrawalsRecordModule module, Provider<WithdrawalsRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawalsListContract.Model get() {
    // The model is fetched at each get rather than in the constructor, so the provider's own
    // dependencies resolve only when the model is first needed; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawalsRecordModelBindingProvider create(WithdrawalsRecordModule module, Provider<WithdrawalsRecordModel> modelProvider) {
    return new WithdrawalsRecordModelBindingProvider(module, modelProvider);
  }
}
