/*
 * Returns the GenericActionContract.View2 that ChangePayPwdModule got at construction, fetched
 * through its package-private provideView() on every get(). If that view is null, each get()
 * throws NullPointerException.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GenericActionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePayPwdViewProvider implements Factory<GenericActionContract.View2> {
  private final ChangePayPwdModule module;

  public ChangePayPwdViewProvider(ChangePayPwdModule module) {
    this.module = module;
  }

  @Override
  public GenericActionContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePayPwdViewProvider create(ChangePayPwdModule module) {
    return new ChangePayPwdViewProvider(module);
  }
}
