/*
 * Supplies GiftContractModel: each get() takes a GiftModel from the provider and passes it through
 * GiftModule.provideModel, which returns that same object typed as the contract.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gift.GiftContractModel;
import com.dalsalor.guardian.mvp.contract.gift.GiftView;
import com.dalsalor.guardian.mvp.model.GiftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the model of a game's gift list through its contract type.
 */
public final class GiftModule_ProvideGiftModelFactory implements Factory<GiftContractModel> {
  private final GiftModule module;

  /**
   * Asked again on every get(); nothing here caches the model.
   */
  private final Provider<GiftModel> modelProvider;

  public GiftModule_ProvideGiftModelFactory(GiftModule module, Provider<GiftModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GiftContractModel get() {
    // Null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GiftModule_ProvideGiftModelFactory create(GiftModule module, Provider<GiftModel> modelProvider) {
    return new GiftModule_ProvideGiftModelFactory(module, modelProvider);
  }
}
