package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView2;
import com.dalsalor.guardian.mvp.model.MyCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view binding of MyCommentModule; a module built with a null view fails here, on first use.
 */
public final class MyCommentViewFactory implements Factory<MyCommentView2> {
  private final MyCommentModule module;

  public MyCommentViewFactory(MyCommentModule module) {
    this.module = module;
  }

  @Override
  public MyCommentView2 get() {
    // Every call yields the same view the module was built with; this is the only point where a
    // null view is rejected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyCommentViewFactory create(MyCommentModule module) {
    return new MyCommentViewFactory(module);
  }
}
