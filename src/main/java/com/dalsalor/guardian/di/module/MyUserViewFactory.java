/*
 * Returns the MyUserContract.MyUserContractModel passed to MyUserModule's constructor, the same
 * instance on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class MyUserViewFactory implements Factory<MyUserContract.MyUserContractModel> {
  private final MyUserModule module;

  public MyUserViewFactory(MyUserModule module) {
    this.module = module;
  }

  @Override
  public MyUserContract.MyUserContractModel get() {
    // A module built with a null view fails here, on first request, rather than at construction.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyUserViewFactory create(MyUserModule module) {
    return new MyUserViewFactory(module);
  }
}
