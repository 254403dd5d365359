/*
 * Gives the application detail view held by a WelfareApplyDetailModule to Dagger; get() calls
 * provideView(), which reads the module on every call and refuses null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelfareApplyDetailViewFactory implements Factory<WelfareApplyContract.View2> {
  private final WelfareApplyDetailModule module;

  public WelfareApplyDetailViewFactory(WelfareApplyDetailModule module) {
    this.module = module;
  }

  @Override
  public WelfareApplyContract.View2 get() {
    return provideView();
  }

  public WelfareApplyContract.View2 provideView() {
    // A module built with a null view still constructs fine; the failure shows up here, with this
    // message, when the view is first requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelfareApplyDetailViewFactory create(WelfareApplyDetailModule module) {
    return new WelfareApplyDetailViewFactory(module);
  }
}
