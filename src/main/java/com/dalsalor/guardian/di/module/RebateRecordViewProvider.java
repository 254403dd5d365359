/*
 * Gives the records tab view held by a RebateRecordModule to Dagger; get() calls provideView(),
 * which reads the module again on every call and refuses null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RebateRecordViewProvider implements Factory<RebateRecordContract.View2> {
  private final RebateRecordModule module;

  public RebateRecordViewProvider(RebateRecordModule module) {
    this.module = module;
  }

  @Override
  public RebateRecordContract.View2 get() {
    return provideView();
  }

  public RebateRecordContract.View2 provideView() {
    // Calls the module's package-private provideView(), so this class has to stay in the module's
    // package.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RebateRecordViewProvider create(RebateRecordModule module) {
    return new RebateRecordViewProvider(module);
  }
}
