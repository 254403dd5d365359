/*
 * Each get() takes a LoginModel from the provider and passes it through LoginModule.provideModel,
 * which returns the same object typed as LoginContractView.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.login.LoginContractView;
import com.dalsalor.guardian.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the login model through its contract type.
 */
public final class LoginContractModelFactory implements Factory<LoginContractView> {
  private final LoginModule module;

  /**
   * Asked on every get(); no model is held here between calls.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginContractModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContractView get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static LoginContractModelFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginContractModelFactory(module, modelProvider);
  }
}
