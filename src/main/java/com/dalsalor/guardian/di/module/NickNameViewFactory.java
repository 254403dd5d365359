/*
 * Returns the NickNameContract.NickNameContractModel held by NickNameModule, the one given to its
 * constructor, on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.NickNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class NickNameViewFactory implements Factory<NickNameContract.NickNameContractModel> {
  private final NickNameModule module;

  public NickNameViewFactory(NickNameModule module) {
    this.module = module;
  }

  @Override
  public NickNameContract.NickNameContractModel get() {
    // The module accepts a null view; the failure appears here, as a NullPointerException, when
    // the view is requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NickNameViewFactory create(NickNameModule module) {
    return new NickNameViewFactory(module);
  }
}
