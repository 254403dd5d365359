/*
 * Returns the MoreGameView2 passed to MoreGameModule's constructor, the same object on every
 * get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view of the more-games screen passed to the module's constructor.
 */
public final class MoreGameViewFactory implements Factory<MoreGameView2> {
  private final MoreGameModule module;

  public MoreGameViewFactory(MoreGameModule module) {
    this.module = module;
  }

  @Override
  public MoreGameView2 get() {
    // A module built with a null view only fails here, when the view is first requested, with this
    // message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoreGameViewFactory create(MoreGameModule module) {
    return new MoreGameViewFactory(module);
  }
}
