/*
 * Adapts ForgetPwdModule.provideModel into a Factory for ActionStatusContract.Model. Each get()
 * fetches a ForgetPwdModel from the provider and returns it as the module types it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ActionStatusContract.Model;
import com.dalsalor.guardian.mvp.model.ForgetPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgetPwdModelBindingProvider implements Factory<Model> {
  private final ForgetPwdModule module;

  private final Provider<ForgetPwdModel> modelProvider;

  public ForgetPwdModelBindingProvider(
      ForgetPwdModule module, Provider<ForgetPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return provideModel();
  }

  /**
   * Runs on every call without caching; a null module, provider or result throws
   * NullPointerException.
   */
  public Model provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; nothing is null-checked.
   */
  public static ForgetPwdModelBindingProvider create(
      ForgetPwdModule module, Provider<ForgetPwdModel> modelProvider) {
    return new ForgetPwdModelBindingProvider(module, modelProvider);
  }
}
