/*
 * get() reads the view handed to the BuyModule constructor through its package-private
 * provideView(). A module built with null makes every get() throw NullPointerException; create()
 * is only a static shortcut for the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the buy view passed to the module's constructor.
 */
public final class BuyViewProvider implements Factory<UserServiceContract.View2> {
  private final BuyModule module;

  public BuyViewProvider(BuyModule module) {
    this.module = module;
  }

  @Override
  public UserServiceContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BuyViewProvider create(BuyModule module) {
    return new BuyViewProvider(module);
  }
}
