package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view binding of CommentModule; a module built with a null view fails here, on first use.
 */
public final class CommentViewFactory implements Factory<CommentContract.View2> {
  private final CommentModule module;

  public CommentViewFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.View2 get() {
    // The view is set only in the module's constructor. A null one throws NullPointerException on
    // every call, not earlier.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentViewFactory create(CommentModule module) {
    return new CommentViewFactory(module);
  }
}
