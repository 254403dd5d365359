/*
 * Exposes whatever the ChangeLoginPwdModel provider yields as a GenericSubmitContract.Model, by
 * calling the package-private ChangeLoginPwdModule.provideModel, which returns its argument
 * unchanged. Only the module and provider are held, so repeated get() calls return one instance
 * only if the provider itself caches.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;
import com.dalsalor.guardian.mvp.model.ChangeLoginPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes ChangeLoginPwdModel through its contract type; it caches nothing itself.
 */
public final class ChangeLoginPwdModelBindingProvider implements Factory<GenericSubmitContract.Model> {
  private final ChangeLoginPwdModule module;

  private final Provider<ChangeLoginPwdModel> modelProvider;

  public ChangeLoginPwdModelBindingProvider(ChangeLoginPwdModule module, Provider<ChangeLoginPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GenericSubmitContract.Model get() {
    // A null from the provider is not replaced; it surfaces here as NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangeLoginPwdModelBindingProvider create(ChangeLoginPwdModule module, Provider<ChangeLoginPwdModel> modelProvider) {
    return new ChangeLoginPwdModelBindingProvider(module, modelProvider);
  }
}
