/*
 * Returns the MyShareContract.MyShareContractModel that MyShareModule was built with, the same
 * object on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class MyShareViewFactory implements Factory<MyShareContract.MyShareContractModel> {
  private final MyShareModule module;

  public MyShareViewFactory(MyShareModule module) {
    this.module = module;
  }

  @Override
  public MyShareContract.MyShareContractModel get() {
    // A null view from the module's constructor only surfaces here, as a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyShareViewFactory create(MyShareModule module) {
    return new MyShareViewFactory(module);
  }
}
