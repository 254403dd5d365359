package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.AllCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view binding of AllCommentModule; a module built with a null view fails here, on first use.
 */
public final class AllCommentViewFactory implements Factory<AllCommentContract.AllCommentContractModel> {
  private final AllCommentModule module;

  public AllCommentViewFactory(AllCommentModule module) {
    this.module = module;
  }

  @Override
  public AllCommentContract.AllCommentContractModel get() {
    // Returns the same view on every call, because the module's field is only set in its
    // constructor. A null view fails here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllCommentViewFactory create(AllCommentModule module) {
    return new AllCommentViewFactory(module);
  }
}
