/*
 * Returns the GoodsInfoView held by GoodsInfoModule, reading it through provideView() on each
 * get() without caching.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class GoodsInfoViewFactory implements Factory<GoodsInfoView> {
  private final GoodsInfoModule module;

  public GoodsInfoViewFactory(GoodsInfoModule module) {
    this.module = module;
  }

  @Override
  public GoodsInfoView get() {
    // A null view makes every call throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GoodsInfoViewFactory create(GoodsInfoModule module) {
    return new GoodsInfoViewFactory(module);
  }
}
