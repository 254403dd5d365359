/*
 * Exposes DiscountChargeModule.provideView as a Factory for AccountChargeContract.View2. Every
 * get() re-reads the module's view and throws NullPointerException if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountChargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountChargeViewProvider implements Factory<AccountChargeContract.View2> {
  private final DiscountChargeModule module;

  public DiscountChargeViewProvider(DiscountChargeModule module) {
    this.module = module;
  }

  @Override
  public AccountChargeContract.View2 get() {
    return provideView();
  }

  public AccountChargeContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module surfaces only when get() is called.
   */
  public static DiscountChargeViewProvider create(DiscountChargeModule module) {
    return new DiscountChargeViewProvider(module);
  }
}
