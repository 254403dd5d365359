package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view binding of SearchModule; a module built with a null view fails here, on first use.
 */
public final class SearchViewFactory implements Factory<GameSearchContract.View2> {
  private final SearchModule module;

  public SearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public GameSearchContract.View2 get() {
    // Nothing is cached, so the module is read and the check runs on every call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchViewFactory create(SearchModule module) {
    return new SearchViewFactory(module);
  }
}
