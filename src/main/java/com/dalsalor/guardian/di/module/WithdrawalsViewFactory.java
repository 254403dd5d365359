/*
 * Reads the charge-rate view for the withdrawal form from WithdrawalsModule on each get, and fails
 * with NullPointerException when the module holds null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeRateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class WithdrawalsViewFactory implements Factory<ChargeRateContract.View2> {
  private final WithdrawalsModule module;

  public WithdrawalsViewFactory(WithdrawalsModule module) {
    this.module = module;
  }

  @Override
  public ChargeRateContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; nothing is cached, so each call yields a new factory.
   */
  public static WithdrawalsViewFactory create(WithdrawalsModule module) {
    return new WithdrawalsViewFactory(module);
  }
}
