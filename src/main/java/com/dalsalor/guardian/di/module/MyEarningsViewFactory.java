/*
 * Returns the MyEarningsContract.MyEarningsView2 held by MyEarningsModule, the instance passed to
 * its constructor, on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyEarningsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class MyEarningsViewFactory implements Factory<MyEarningsContract.MyEarningsView2> {
  private final MyEarningsModule module;

  public MyEarningsViewFactory(MyEarningsModule module) {
    this.module = module;
  }

  @Override
  public MyEarningsContract.MyEarningsView2 get() {
    // A null view is not refused when the module is built; it fails here instead, with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyEarningsViewFactory create(MyEarningsModule module) {
    return new MyEarningsViewFactory(module);
  }
}
