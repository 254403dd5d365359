/*
 * Returns the GiftView stored in GiftModule each time get() is called, reading it through
 * provideView() rather than keeping its own copy.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gift.GiftView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view of a game's gift list passed to the module's constructor.
 */
public final class GiftModule_ProvideGiftViewFactory implements Factory<GiftView> {
  private final GiftModule module;

  public GiftModule_ProvideGiftViewFactory(GiftModule module) {
    this.module = module;
  }

  @Override
  public GiftView get() {
    // Fails with NullPointerException carrying this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GiftModule_ProvideGiftViewFactory create(GiftModule module) {
    return new GiftModule_ProvideGiftViewFactory(module);
  }
}
