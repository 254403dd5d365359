/*
 * Gives the top-up view held by a PtbPayModule to Dagger; get() goes through provideView(), which
 * returns the module's stored view on each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PtbPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the top-up view passed to the module's constructor.
 */
public final class PtbPayViewFactory implements Factory<PtbPayContract.PtbPayContractModel> {
  private final PtbPayModule module;

  public PtbPayViewFactory(PtbPayModule module) {
    this.module = module;
  }

  @Override
  public PtbPayContract.PtbPayContractModel get() {
    return provideView();
  }

  public PtbPayContract.PtbPayContractModel provideView() {
    // A null view given to the module's constructor is caught here, not at construction, as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PtbPayViewFactory create(PtbPayModule module) {
    return new PtbPayViewFactory(module);
  }
}
