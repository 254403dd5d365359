/*
 * Turns a VipErrorModule into a Dagger Factory for its ApplicationSubmitContract.View2; each get()
 * reads the module again.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class VipErrorViewFactory implements Factory<ApplicationSubmitContract.View2> {
  private final VipErrorModule module;

  public VipErrorViewFactory(VipErrorModule module) {
    this.module = module;
  }

  @Override
  public ApplicationSubmitContract.View2 get() {
    // A module given a null view fails here on each request, with this message, not when it is
    // constructed.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VipErrorViewFactory create(VipErrorModule module) {
    return new VipErrorViewFactory(module);
  }
}
