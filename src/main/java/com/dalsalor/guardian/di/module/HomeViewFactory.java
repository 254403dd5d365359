/*
 * get() returns the HomeView stored in HomeModule, read through provideView() on each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the home tab's view held by the module; it caches nothing itself.
 */
public final class HomeViewFactory implements Factory<HomeContract.HomeView> {
  private final HomeModule module;

  public HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    // If the module holds a null view, each call throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor.
   */
  public static HomeViewFactory create(HomeModule module) {
    return new HomeViewFactory(module);
  }
}
