/*
 * Adapts CommitRebateModule.provideModel into a Factory for WelfareCheckContract.Model. Each get()
 * takes a CommitRebateModel from the provider and returns it through the module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareCheckContract.Model;
import com.dalsalor.guardian.mvp.model.CommitRebateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommitRebateModelBindingProvider implements Factory<Model> {
  private final CommitRebateModule module;

  private final Provider<CommitRebateModel> modelProvider;

  public CommitRebateModelBindingProvider(
      CommitRebateModule module, Provider<CommitRebateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return provideModel();
  }

  /**
   * No caching happens here: every call asks modelProvider and the module again. A null result
   * throws NullPointerException with the message below.
   */
  public Model provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; neither argument is checked for null.
   */
  public static CommitRebateModelBindingProvider create(
      CommitRebateModule module, Provider<CommitRebateModel> modelProvider) {
    return new CommitRebateModelBindingProvider(module, modelProvider);
  }
}
