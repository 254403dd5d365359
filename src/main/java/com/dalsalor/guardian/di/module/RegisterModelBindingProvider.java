/*
 * Supplies LoginContract.Model from a RegisterModel provider. Unlike some sibling factories, get()
 * does the work itself: it asks the provider once, passes the model through RegisterModule's
 * identity method and rejects null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes RegisterModel through its contract type; it caches nothing itself.
 */
public final class RegisterModelBindingProvider implements Factory<LoginContract.Model> {
  private final RegisterModule module;

  /**
   * Asked once per get(); how many RegisterModel instances exist depends only on this provider's
   * scope.
   */
  private final Provider<RegisterModel> modelProvider;

  public RegisterModelBindingProvider(RegisterModule module, Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // A null from the provider reaches this check unchanged through the module and is thrown as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterModelBindingProvider create(RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterModelBindingProvider(module, modelProvider);
  }
}
