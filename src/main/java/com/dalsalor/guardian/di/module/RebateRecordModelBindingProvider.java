/*
 * Supplies RebateRecordContract.Model for a RebateRecordModule. get() delegates to provideModel(),
 * which takes one RebateRecordModel from the provider, passes it through the module's identity
 * method and throws if that is null, so the contract object is the provider's own object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.RebateRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the RebateRecordModel under its contract type; it caches nothing itself.
 */
public final class RebateRecordModelBindingProvider implements Factory<RebateRecordContract.Model> {
  private final RebateRecordModule module;

  /**
   * Asked once per get(); whether records tabs share one model depends only on this provider's
   * scope.
   */
  private final Provider<RebateRecordModel> modelProvider;

  public RebateRecordModelBindingProvider(RebateRecordModule module, Provider<RebateRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RebateRecordContract.Model get() {
    return provideModel();
  }

  public RebateRecordContract.Model provideModel() {
    // The module hands its argument back unchanged, so this check only trips on a null from the
    // provider, throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RebateRecordModelBindingProvider create(RebateRecordModule module, Provider<RebateRecordModel> modelProvider) {
    return new RebateRecordModelBindingProvider(module, modelProvider);
  }
}
