/*
 * Exposes DetailCommentModule.provideView as a Factory for GameCommentContract.View2. Each get()
 * re-reads the stored view and throws NullPointerException if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailCommentViewProvider implements Factory<GameCommentContract.View2> {
  private final DetailCommentModule module;

  public DetailCommentViewProvider(DetailCommentModule module) {
    this.module = module;
  }

  @Override
  public GameCommentContract.View2 get() {
    return provideView();
  }

  public GameCommentContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module only fails on the first get().
   */
  public static DetailCommentViewProvider create(DetailCommentModule module) {
    return new DetailCommentViewProvider(module);
  }
}
