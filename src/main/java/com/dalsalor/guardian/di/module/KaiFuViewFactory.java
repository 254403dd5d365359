/*
 * Returns the KaiFuView stored in KaiFuModule, read through provideView() on every get() with
 * nothing cached.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.KaiFuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class KaiFuViewFactory implements Factory<KaiFuContract.KaiFuView> {
  private final KaiFuModule module;

  public KaiFuViewFactory(KaiFuModule module) {
    this.module = module;
  }

  @Override
  public KaiFuContract.KaiFuView get() {
    // A null view makes each call throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static KaiFuViewFactory create(KaiFuModule module) {
    return new KaiFuViewFactory(module);
  }
}
