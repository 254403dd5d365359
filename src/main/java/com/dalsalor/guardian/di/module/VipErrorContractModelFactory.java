/*
 * Supplies ApplicationSubmitContract.Model from a VipErrorModel provider. get() asks the provider
 * once, passes the result through VipErrorModule's identity method and throws on null, so the
 * contract object is exactly the provider's object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;
import com.dalsalor.guardian.mvp.model.VipErrorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the VipError model through its contract type.
 */
public final class VipErrorContractModelFactory implements Factory<ApplicationSubmitContract.Model> {
  private final VipErrorModule module;

  /**
   * Asked on every get(); reuse of one VipErrorModel depends only on this provider's scope.
   */
  private final Provider<VipErrorModel> modelProvider;

  public VipErrorContractModelFactory(VipErrorModule module, Provider<VipErrorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplicationSubmitContract.Model get() {
    // The module returns its argument unchanged, so this check fails only when the provider yields
    // null, throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VipErrorContractModelFactory create(VipErrorModule module, Provider<VipErrorModel> modelProvider) {
    return new VipErrorContractModelFactory(module, modelProvider);
  }
}
