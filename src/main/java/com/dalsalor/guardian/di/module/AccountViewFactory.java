/*
 * Adapts AccountModule.provideView() to Dagger's Factory interface. Each get() asks the module
 * again, keeps no result, and throws NullPointerException if the module hands back null. create()
 * does nothing beyond calling the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountViewFactory implements Factory<AccountContract.View2> {
  private final AccountModule module;

  public AccountViewFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AccountContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountViewFactory create(AccountModule module) {
    return new AccountViewFactory(module);
  }
}
