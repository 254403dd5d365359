/*
 * Each get() reads the view from GongLueModule.provideView() afresh, so it returns exactly the
 * object given to the module's constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gonglue.GongLueModelContract;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueView;
import com.dalsalor.guardian.mvp.model.GongLueModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view binding of GongLueModule; a module built with a null view fails here, on first use.
 */
public final class GongLueModule_ProvideGongLueViewFactory implements Factory<GongLueView> {
  private final GongLueModule module;

  public GongLueModule_ProvideGongLueViewFactory(GongLueModule module) {
    this.module = module;
  }

  @Override
  public GongLueView get() {
    // The NullPointerException is raised on every call that sees a null view, not only the first,
    // since nothing is cached.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor.
   */
  public static GongLueModule_ProvideGongLueViewFactory create(GongLueModule module) {
    return new GongLueModule_ProvideGongLueViewFactory(module);
  }
}
