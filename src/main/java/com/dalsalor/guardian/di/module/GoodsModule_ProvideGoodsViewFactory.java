/*
 * Returns the GoodsContract.View held by GoodsModule via provideGoodsView() on every get(),
 * keeping no copy of its own.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class GoodsModule_ProvideGoodsViewFactory implements Factory<GoodsContract.View> {
  private final GoodsModule module;

  public GoodsModule_ProvideGoodsViewFactory(GoodsModule module) {
    this.module = module;
  }

  @Override
  public GoodsContract.View get() {
    // If the module was built with a null view, each call throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsModule_ProvideGoodsViewFactory create(GoodsModule module) {
    return new GoodsModule_ProvideGoodsViewFactory(module);
  }
}
