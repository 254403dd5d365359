/*
 * Supplies WelfareApplyContract.Model for a WelfareApplyDetailModule. get() delegates to
 * provideModel(), which pulls one WelfareApplyDetailModel from the provider, passes it through the
 * module's identity method and throws on null. So the contract object handed out is the provider's
 * own model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.WelfareApplyDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the WelfareApplyDetailModel under its contract type; it caches nothing itself.
 */
public final class WelfareApplyDetailContractModelFactory implements Factory<WelfareApplyContract.Model> {
  private final WelfareApplyDetailModule module;

  /**
   * Asked once per get(); any sharing of the detail model between requests comes from this
   * provider's scope.
   */
  private final Provider<WelfareApplyDetailModel> modelProvider;

  public WelfareApplyDetailContractModelFactory(WelfareApplyDetailModule module, Provider<WelfareApplyDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WelfareApplyContract.Model get() {
    // Both get() and the public provideModel() run the same path, so either one asks the provider
    // again.
    return provideModel();
  }

  public WelfareApplyContract.Model provideModel() {
    // The module hands back its argument, so a NullPointerException with this message here means
    // the provider returned null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelfareApplyDetailContractModelFactory create(WelfareApplyDetailModule module, Provider<WelfareApplyDetailModel> modelProvider) {
    return new WelfareApplyDetailContractModelFactory(module, modelProvider);
  }
}
