/*
 * Supplies RebateListContract2.RebateListNewModel2 for a RebateListModule2. get() delegates to
 * provideModel(), which pulls one RebateListNewModel from the provider, hands it through the
 * module's identity method and throws on null. Instances are built through create() or the
 * constructor, and neither checks its arguments.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract2;
import com.dalsalor.guardian.mvp.model.RebateListNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the RebateListNewModel under its contract type; it caches nothing itself.
 */
public final class RebateListNewModelBindingProvider implements Factory<RebateListContract2.RebateListNewModel2> {
  private final RebateListModule2 module;

  /**
   * Consulted once per get(); any sharing of the model between calls is set by this provider's
   * scope.
   */
  private final Provider<RebateListNewModel> modelProvider;

  public RebateListNewModelBindingProvider(RebateListModule2 module, Provider<RebateListNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RebateListContract2.RebateListNewModel2 get() {
    return provideModel();
  }

  public RebateListContract2.RebateListNewModel2 provideModel() {
    // Since the module returns its argument unchanged, a NullPointerException with this message
    // here means the provider gave null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RebateListNewModelBindingProvider create(RebateListModule2 module, Provider<RebateListNewModel> modelProvider) {
    return new RebateListNewModelBindingProvider(module, modelProvider);
  }
}
