/*
 * Returns the MainView held by MainModule through provideView() on each get(), keeping no copy.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class MainViewFactory implements Factory<MainContract.MainView> {
  private final MainModule module;

  public MainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.MainView get() {
    // A null view makes every call throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MainViewFactory create(MainModule module) {
    return new MainViewFactory(module);
  }
}
