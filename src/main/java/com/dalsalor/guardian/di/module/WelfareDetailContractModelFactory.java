/*
 * Supplies WelfareDetailContract.Model for a WelfareDetailModule. get() delegates to
 * provideModel(), which takes one WelfareDetailModel from the provider, runs it through the
 * module's identity method and throws if it is null, so callers get the provider's object typed as
 * the contract.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.WelfareDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the WelfareDetailModel under its contract type; it caches nothing itself.
 */
public final class WelfareDetailContractModelFactory implements Factory<WelfareDetailContract.Model> {
  private final WelfareDetailModule module;

  /**
   * Asked once per get(); whether the detail screen shares one model is decided only by this
   * provider's scope.
   */
  private final Provider<WelfareDetailModel> modelProvider;

  public WelfareDetailContractModelFactory(WelfareDetailModule module, Provider<WelfareDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WelfareDetailContract.Model get() {
    return provideModel();
  }

  public WelfareDetailContract.Model provideModel() {
    // The module returns its argument unchanged, so this check fails only on a null from the
    // provider, throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelfareDetailContractModelFactory create(WelfareDetailModule module, Provider<WelfareDetailModel> modelProvider) {
    return new WelfareDetailContractModelFactory(module, modelProvider);
  }
}
