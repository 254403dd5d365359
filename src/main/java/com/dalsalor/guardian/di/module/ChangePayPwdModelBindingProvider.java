/*
 * Calls the ChangePayPwdModel provider on each get() and returns its result under the
 * GenericActionContract.Model type via ChangePayPwdModule.provideModel, an identity method visible
 * only inside this package. The factory holds no result, so instance reuse depends entirely on the
 * provider it receives.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GenericActionContract;
import com.dalsalor.guardian.mvp.model.ChangePayPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes ChangePayPwdModel through its contract type; it caches nothing itself.
 */
public final class ChangePayPwdModelBindingProvider implements Factory<GenericActionContract.Model> {
  private final ChangePayPwdModule module;

  private final Provider<ChangePayPwdModel> modelProvider;

  public ChangePayPwdModelBindingProvider(ChangePayPwdModule module, Provider<ChangePayPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GenericActionContract.Model get() {
    // A null from the provider is passed through and rejected here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePayPwdModelBindingProvider create(ChangePayPwdModule module, Provider<ChangePayPwdModel> modelProvider) {
    return new ChangePayPwdModelBindingProvider(module, modelProvider);
  }
}
