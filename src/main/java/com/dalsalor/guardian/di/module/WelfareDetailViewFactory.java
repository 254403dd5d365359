/*
 * Supplies the view held by a WelfareDetailModule and checks it against null on each request; get
 * and provideView return the same result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelfareDetailViewFactory implements Factory<WelfareDetailContract.View2> {
  private final WelfareDetailModule module;

  public WelfareDetailViewFactory(WelfareDetailModule module) {
    this.module = module;
  }

  @Override
  public WelfareDetailContract.View2 get() {
    return provideView();
  }

  /**
   * Throws NullPointerException with the given message if the module was built with a null view,
   * so the missing view surfaces at injection time.
   */
  public WelfareDetailContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelfareDetailViewFactory create(WelfareDetailModule module) {
    return new WelfareDetailViewFactory(module);
  }
}
