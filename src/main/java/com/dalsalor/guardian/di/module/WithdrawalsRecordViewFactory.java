/*
 * Hands out the records view stored in a WithdrawalsRecordModule. Because the factory keeps a
 * reference to the module, every get returns whatever view that module was constructed with.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class WithdrawalsRecordViewFactory implements Factory<WithdrawalsListContract.View2> {
  private final WithdrawalsRecordModule module;

  public WithdrawalsRecordViewFactory(WithdrawalsRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawalsListContract.View2 get() {
    // A module constructed with a null view passes construction but fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawalsRecordViewFactory create(WithdrawalsRecordModule module) {
    return new WithdrawalsRecordViewFactory(module);
  }
}
