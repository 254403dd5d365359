/*
 * Adapts AccountModule.provideModel into a Factory. Each get() pulls an AccountModel from the
 * supplied provider, lets the module return it typed as AccountContractView, and rejects a null
 * result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountContract.AccountContractView;
import com.dalsalor.guardian.mvp.model.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountModelBindingProvider implements Factory<AccountContractView> {
  private final AccountModule accountModule;

  private final Provider<AccountModel> accountModelProvider;

  public AccountModelBindingProvider(
      AccountModule accountModule, Provider<AccountModel> accountModelProvider) {
    this.accountModule = accountModule;
    this.accountModelProvider = accountModelProvider;
  }

  @Override
  public AccountContractView get() {
    return provideModel();
  }

  /**
   * Calls the module anew on every invocation; any caching must come from accountModelProvider or
   * an outer wrapper. A null module, provider or result throws NullPointerException.
   */
  public AccountContractView provideModel() {
    return Preconditions.checkNotNull(
        accountModule.provideModel(accountModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments as given, without null checks, so bad input fails only at get().
   */
  public static AccountModelBindingProvider create(
      AccountModule accountModule, Provider<AccountModel> accountModelProvider) {
    return new AccountModelBindingProvider(accountModule, accountModelProvider);
  }
}
