/*
 * Serves GameCommentListContract.View2 by calling CommentsModule.getView() on each get(), with no
 * caching. A null result throws NullPointerException with the message below.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IViewProvider implements Factory<GameCommentListContract.View2> {
  private final CommentsModule module;

  public IViewProvider(CommentsModule module) {
    this.module = module;
  }

  @Override
  public GameCommentListContract.View2 get() {
    return provideView();
  }

  public GameCommentListContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the module is stored unchecked, so a null module fails
   * only on get().
   */
  public static IViewProvider create(CommentsModule module) {
    return new IViewProvider(module);
  }
}
