/*
 * Turns a SplashModule into a Dagger Factory for its view; each get() reads the module's stored
 * view again.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceLookupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class SplashViewFactory implements Factory<UserServiceLookupContract.View2> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public UserServiceLookupContract.View2 get() {
    // A module constructed with a null view fails here, on request, as a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }
}
