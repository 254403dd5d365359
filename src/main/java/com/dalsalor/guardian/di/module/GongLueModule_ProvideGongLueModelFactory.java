/*
 * Each get() asks the provider for a GongLueModel and passes it through the module's provideModel,
 * so the result is the provider's object under GongLueModelContract.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gonglue.GongLueModelContract;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueView;
import com.dalsalor.guardian.mvp.model.GongLueModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The model binding of GongLueModule: the model the provider builds, under its contract type.
 */
public final class GongLueModule_ProvideGongLueModelFactory implements Factory<GongLueModelContract> {
  private final GongLueModule module;
  /**
   * Called on every get(); this factory stores no model.
   */
  private final Provider<GongLueModel> modelProvider;

  public GongLueModule_ProvideGongLueModelFactory(GongLueModule module, Provider<GongLueModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GongLueModelContract get() {
    // The model is fetched first, then checked; null throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor; arguments are not checked here.
   */
  public static GongLueModule_ProvideGongLueModelFactory create(GongLueModule module, Provider<GongLueModel> modelProvider) {
    return new GongLueModule_ProvideGongLueModelFactory(module, modelProvider);
  }
}
