/*
 * Exposes CommitRebateModule.provideView as a Factory. Every get() re-reads the module's stored
 * view and throws NullPointerException if that view is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommitRebateViewProvider implements Factory<WelfareCheckContract.View2> {
  private final CommitRebateModule module;

  public CommitRebateViewProvider(CommitRebateModule module) {
    this.module = module;
  }

  @Override
  public WelfareCheckContract.View2 get() {
    return provideView();
  }

  public WelfareCheckContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module fails only when get() is first called.
   */
  public static CommitRebateViewProvider create(CommitRebateModule module) {
    return new CommitRebateViewProvider(module);
  }
}
