/*
 * Turns a WelcomeModule into a Dagger Factory for its EmptyContract.View2; each get() returns the
 * stored view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EmptyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class WelcomeViewFactory implements Factory<EmptyContract.View2> {
  private final WelcomeModule module;

  public WelcomeViewFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public EmptyContract.View2 get() {
    // A module built with a null view fails here with this message, at request time, not at
    // construction.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeViewFactory create(WelcomeModule module) {
    return new WelcomeViewFactory(module);
  }
}
