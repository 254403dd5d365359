/*
 * Each get() pulls a HomeModel from the provider and passes it through HomeModule.provideModel,
 * which returns it unchanged as HomeContract.HomeModelContract.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the home model on under its contract type; it caches nothing itself.
 */
public final class HomeModuleModelFactory implements Factory<HomeContract.HomeModelContract> {
  private final HomeModule module;

  /**
   * Whether callers share one model depends only on this provider.
   */
  private final Provider<HomeModel> modelProvider;

  public HomeModuleModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.HomeModelContract get() {
    // A null result throws NullPointerException with this message rather than returning null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor.
   */
  public static HomeModuleModelFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModuleModelFactory(module, modelProvider);
  }
}
