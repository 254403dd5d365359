/*
 * Gives the view held by a RebateListModule2 to Dagger; get() calls provideView(), which reads the
 * module's field on every call, so it always yields the view passed to the module's constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RebateListNewViewProvider implements Factory<RebateListContract2.RebateListNewView> {
  private final RebateListModule2 module;

  public RebateListNewViewProvider(RebateListModule2 module) {
    this.module = module;
  }

  @Override
  public RebateListContract2.RebateListNewView get() {
    return provideView();
  }

  public RebateListContract2.RebateListNewView provideView() {
    // A module built with a null view fails here with this message, the first time the view is
    // requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RebateListNewViewProvider create(RebateListModule2 module) {
    return new RebateListNewViewProvider(module);
  }
}
