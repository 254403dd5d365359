/*
 * Supplies EmptyContract.Model from a WelcomeModel provider. Each get() takes one model from the
 * provider, passes it unchanged through WelcomeModule.provideModel and throws if the result is
 * null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.model.WelcomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the WelcomeModel through its contract type.
 */
public final class WelcomeContractModelFactory implements Factory<EmptyContract.Model> {
  private final WelcomeModule module;

  /**
   * Used once per get(); whether welcome pages share a model depends on this provider's scope.
   */
  private final Provider<WelcomeModel> modelProvider;

  public WelcomeContractModelFactory(WelcomeModule module, Provider<WelcomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmptyContract.Model get() {
    // A null here can only come from the provider, since the module returns its argument; it is
    // thrown as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeContractModelFactory create(WelcomeModule module, Provider<WelcomeModel> modelProvider) {
    return new WelcomeContractModelFactory(module, modelProvider);
  }
}
