/*
 * Supplies MyShareModel under the contract type MyShareContract.IMyShareModel. get() draws a model
 * from the provider and returns it, unchanged, through the module's provideModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyShareContract;
import com.dalsalor.guardian.mvp.model.MyShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the MyShare model through its contract type.
 */
public final class MyShareContractModelFactory implements Factory<MyShareContract.IMyShareModel> {
  private final MyShareModule module;

  private final Provider<MyShareModel> modelProvider;

  public MyShareContractModelFactory(MyShareModule module, Provider<MyShareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyShareContract.IMyShareModel get() {
    // Nothing is cached, so each call asks the provider again; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the arguments are not checked.
   */
  public static MyShareContractModelFactory create(MyShareModule module, Provider<MyShareModel> modelProvider) {
    return new MyShareContractModelFactory(module, modelProvider);
  }
}
