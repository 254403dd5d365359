/*
 * Supplies NickNameModel under the contract type NickNameContract.INickNameModel. get() draws a
 * model from the provider, and the module's provideModel passes it back as is.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.NickNameContract;
import com.dalsalor.guardian.mvp.model.NickNameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the nickname model through its contract type.
 */
public final class NickNameContractModelFactory implements Factory<NickNameContract.INickNameModel> {
  private final NickNameModule module;

  private final Provider<NickNameModel> modelProvider;

  public NickNameContractModelFactory(NickNameModule module, Provider<NickNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NickNameContract.INickNameModel get() {
    // Because provideModel returns its argument, only a null from the provider trips this check,
    // which throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NickNameContractModelFactory create(NickNameModule module, Provider<NickNameModel> modelProvider) {
    return new NickNameContractModelFactory(module, modelProvider);
  }
}
