/*
 * Supplies MyUserModel under the contract type MyUserContract.IMyUserModel. Each get() takes a
 * model from the provider, and the module's provideModel returns it unchanged.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyUserContract;
import com.dalsalor.guardian.mvp.model.MyUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the MyUser model through its contract type.
 */
public final class MyUserContractModelFactory implements Factory<MyUserContract.IMyUserModel> {
  private final MyUserModule module;

  private final Provider<MyUserModel> modelProvider;

  public MyUserContractModelFactory(MyUserModule module, Provider<MyUserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyUserContract.IMyUserModel get() {
    // The provider is asked on every call and nothing is kept, so whether instances are shared is
    // up to the provider; a null fails here.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyUserContractModelFactory create(MyUserModule module, Provider<MyUserModel> modelProvider) {
    return new MyUserContractModelFactory(module, modelProvider);
  }
}
