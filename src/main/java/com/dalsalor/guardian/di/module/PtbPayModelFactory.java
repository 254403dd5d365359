/*
 * Builds the PtbPayContract.IPtbPayModel binding. get() calls provideModel(), which takes one
 * PtbPayModel from the injected provider, passes it through the module's identity method and
 * refuses a null result, so the contract object is the provider's object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PtbPayContract;
import com.dalsalor.guardian.mvp.model.PtbPayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Adapts the top-up model to its contract type; it caches nothing itself.
 */
public final class PtbPayModelFactory implements Factory<PtbPayContract.IPtbPayModel> {
  private final PtbPayModule module;

  /**
   * Asked once per get(); whether callers share one PtbPayModel or get new ones depends only on
   * this provider's scope.
   */
  private final Provider<PtbPayModel> modelProvider;

  public PtbPayModelFactory(PtbPayModule module, Provider<PtbPayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PtbPayContract.IPtbPayModel get() {
    return provideModel();
  }

  public PtbPayContract.IPtbPayModel provideModel() {
    // The module returns its argument unchanged, so a null here can only come from the provider;
    // it throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PtbPayModelFactory create(PtbPayModule module, Provider<PtbPayModel> modelProvider) {
    return new PtbPayModelFactory(module, modelProvider);
  }
}
