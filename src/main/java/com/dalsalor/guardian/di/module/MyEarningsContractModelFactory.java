/*
 * Supplies MyEarningsModel under the nested contract type MyEarningsContract.MyEarningsView. get()
 * takes a model from the provider, and the module's provideModel hands it back unchanged.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyEarningsContract;
import com.dalsalor.guardian.mvp.model.MyEarningsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the MyEarnings model through its contract type.
 */
public final class MyEarningsContractModelFactory implements Factory<MyEarningsContract.MyEarningsView> {
  private final MyEarningsModule module;

  private final Provider<MyEarningsModel> modelProvider;

  public MyEarningsContractModelFactory(MyEarningsModule module, Provider<MyEarningsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyEarningsContract.MyEarningsView get() {
    // The provider is consulted on every call and nothing is stored, so sharing one model across
    // injections depends on the provider; a null fails here.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyEarningsContractModelFactory create(MyEarningsModule module, Provider<MyEarningsModel> modelProvider) {
    return new MyEarningsContractModelFactory(module, modelProvider);
  }
}
