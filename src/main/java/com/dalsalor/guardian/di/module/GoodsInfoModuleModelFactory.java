/*
 * Supplies GoodsInfoModelContract by taking a GoodsInfoModel from the provider on each get() and
 * passing it through GoodsInfoModule.provideModel, which returns the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoModelContract;
import com.dalsalor.guardian.mvp.model.GoodsInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the goods info model through its contract type.
 */
public final class GoodsInfoModuleModelFactory implements Factory<GoodsInfoModelContract> {
  private final GoodsInfoModule module;

  /**
   * Queried once per get(); no model is kept here.
   */
  private final Provider<GoodsInfoModel> modelProvider;

  public GoodsInfoModuleModelFactory(GoodsInfoModule module, Provider<GoodsInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsInfoModelContract get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; neither argument is checked until get().
   */
  public static GoodsInfoModuleModelFactory create(GoodsInfoModule module, Provider<GoodsInfoModel> modelProvider) {
    return new GoodsInfoModuleModelFactory(module, modelProvider);
  }
}
