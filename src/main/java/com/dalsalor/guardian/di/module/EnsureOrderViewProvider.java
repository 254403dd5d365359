/*
 * Exposes EnsureOrderModule.provideView as a Factory for BlankContract.View2. Every get() re-reads
 * the view and throws NullPointerException if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnsureOrderViewProvider implements Factory<BlankContract.View2> {
  private final EnsureOrderModule module;

  public EnsureOrderViewProvider(EnsureOrderModule module) {
    this.module = module;
  }

  @Override
  public BlankContract.View2 get() {
    return provideView();
  }

  public BlankContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module fails only on get().
   */
  public static EnsureOrderViewProvider create(EnsureOrderModule module) {
    return new EnsureOrderViewProvider(module);
  }
}
