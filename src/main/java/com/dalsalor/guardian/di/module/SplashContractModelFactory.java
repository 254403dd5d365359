/*
 * Supplies UserServiceLookupContract.Model from a SplashModel provider. Each get() asks the
 * provider once, passes the model unchanged through SplashModule.provideModel and throws if the
 * result is null, so callers get the provider's own object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceLookupContract;
import com.dalsalor.guardian.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the SplashModel through its contract type.
 */
public final class SplashContractModelFactory implements Factory<UserServiceLookupContract.Model> {
  private final SplashModule module;

  /**
   * Used once per get(); whether the splash screen gets a new or shared model depends on this
   * provider's scope.
   */
  private final Provider<SplashModel> modelProvider;

  public SplashContractModelFactory(SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserServiceLookupContract.Model get() {
    // provideModel is package-private in the module, so this class stays in the same package; a
    // null from the provider fails here.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashContractModelFactory create(SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashContractModelFactory(module, modelProvider);
  }
}
