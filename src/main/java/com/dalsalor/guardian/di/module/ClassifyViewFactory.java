package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformGameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view binding of ClassifyModule; a module built with a null view fails here, on first use.
 */
public final class ClassifyViewFactory implements Factory<PlatformGameContract.View2> {
  private final ClassifyModule module;

  public ClassifyViewFactory(ClassifyModule module) {
    this.module = module;
  }

  @Override
  public PlatformGameContract.View2 get() {
    // The view is set only in the module's constructor. A null one throws NullPointerException on
    // every call, not earlier.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassifyViewFactory create(ClassifyModule module) {
    return new ClassifyViewFactory(module);
  }
}
