/*
 * Returns the PrivateServerContract.PrivateServerContractModel that PrivateServerModule holds, the
 * instance given to its constructor, on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PrivateServerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class PrivateServerViewFactory implements Factory<PrivateServerContract.PrivateServerContractModel> {
  private final PrivateServerModule module;

  public PrivateServerViewFactory(PrivateServerModule module) {
    this.module = module;
  }

  @Override
  public PrivateServerContract.PrivateServerContractModel get() {
    // A null view is accepted when the module is built and only fails here, on first request, with
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrivateServerViewFactory create(PrivateServerModule module) {
    return new PrivateServerViewFactory(module);
  }
}
