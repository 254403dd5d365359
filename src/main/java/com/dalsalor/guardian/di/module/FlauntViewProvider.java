/*
 * Exposes FlauntModule.provideView as a Factory for GameReviewContract.View2. Under DoubleCheck in
 * DaggerFlauntComponent, the view is read once per component.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameReviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlauntViewProvider implements Factory<GameReviewContract.View2> {
  private final FlauntModule module;

  public FlauntViewProvider(FlauntModule module) {
    this.module = module;
  }

  @Override
  public GameReviewContract.View2 get() {
    return provideView();
  }

  public GameReviewContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called from DaggerFlauntComponent.initialize; a null module fails only on get().
   */
  public static FlauntViewProvider create(FlauntModule module) {
    return new FlauntViewProvider(module);
  }
}
