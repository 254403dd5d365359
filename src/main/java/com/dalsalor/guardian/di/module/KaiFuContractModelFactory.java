/*
 * Supplies KaiFuContract.KaiFuModelContract: each get() takes a KaiFuModel from the provider and
 * passes it through KaiFuModule.provideModel, which returns the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.KaiFuContract;
import com.dalsalor.guardian.mvp.model.KaiFuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the open-server model through its contract type.
 */
public final class KaiFuContractModelFactory implements Factory<KaiFuContract.KaiFuModelContract> {
  private final KaiFuModule module;

  /**
   * Asked on every get(); this factory keeps no model.
   */
  private final Provider<KaiFuModel> modelProvider;

  public KaiFuContractModelFactory(KaiFuModule module, Provider<KaiFuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public KaiFuContract.KaiFuModelContract get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; arguments are checked only when get() runs.
   */
  public static KaiFuContractModelFactory create(KaiFuModule module, Provider<KaiFuModel> modelProvider) {
    return new KaiFuContractModelFactory(module, modelProvider);
  }
}
