/*
 * Supplies GoodsContract.Model: each get() takes a GoodsModel from the provider and routes it
 * through GoodsModule.provideGoodsModel, returning the same object under the contract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.GoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the goods model through its contract type.
 */
public final class GoodsModule_ProvideGoodsModelFactory implements Factory<GoodsContract.Model> {
  private final GoodsModule module;

  /**
   * Asked on every get(); this factory holds no model between calls.
   */
  private final Provider<GoodsModel> modelProvider;

  public GoodsModule_ProvideGoodsModelFactory(GoodsModule module, Provider<GoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsContract.Model get() {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGoodsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GoodsModule_ProvideGoodsModelFactory create(GoodsModule module, Provider<GoodsModel> modelProvider) {
    return new GoodsModule_ProvideGoodsModelFactory(module, modelProvider);
  }
}
