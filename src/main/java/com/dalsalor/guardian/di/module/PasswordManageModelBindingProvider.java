/*
 * Supplies SetPayPasswordModel under the contract type SimpleRequestContract.Model for the
 * PasswordManage screen. get() takes a model from the provider, and the module's provideModel
 * returns it unchanged.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;
import com.dalsalor.guardian.mvp.model.SetPayPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes SetPayPasswordModel through its contract type; it caches nothing itself.
 */
public final class PasswordManageModelBindingProvider implements Factory<SimpleRequestContract.Model> {
  private final PasswordManageModule module;

  /**
   * Asked on every get(); whether callers share one model depends on this provider, not on this
   * class.
   */
  private final Provider<SetPayPasswordModel> modelProvider;

  public PasswordManageModelBindingProvider(PasswordManageModule module, Provider<SetPayPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SimpleRequestContract.Model get() {
    // A null from the provider throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PasswordManageModelBindingProvider create(PasswordManageModule module, Provider<SetPayPasswordModel> modelProvider) {
    return new PasswordManageModelBindingProvider(module, modelProvider);
  }
}
