/*
 * Builds the RebateListContract.RebateListModel2 binding from a RebateListModel provider. Each
 * get() runs provideModel(), which asks the provider once, passes the result through the module
 * unchanged and rejects null, so callers receive the provider's own object typed as the contract.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.RebateListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the RebateListModel under its contract type; it caches nothing itself.
 */
public final class RebateListModelFactory implements Factory<RebateListContract.RebateListModel2> {
  private final RebateListModule module;

  /**
   * Asked on every get(); reuse of one RebateListModel across calls comes only from this
   * provider's scope.
   */
  private final Provider<RebateListModel> modelProvider;

  public RebateListModelFactory(RebateListModule module, Provider<RebateListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RebateListContract.RebateListModel2 get() {
    return provideModel();
  }

  public RebateListContract.RebateListModel2 provideModel() {
    // RebateListModule.provideModel returns its argument, so this check only fails when the
    // provider yields null, raising a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RebateListModelFactory create(RebateListModule module, Provider<RebateListModel> modelProvider) {
    return new RebateListModelFactory(module, modelProvider);
  }
}
