/*
 * get() returns the view stored in HomeAllFriendsModule through provideView(), so it is the object
 * handed to that module's constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeAllFriendsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the forum list view held by the module; it caches nothing itself.
 */
public final class HomeAllFriendsViewFactory implements Factory<HomeAllFriendsContract.View> {
  private final HomeAllFriendsModule module;

  public HomeAllFriendsViewFactory(HomeAllFriendsModule module) {
    this.module = module;
  }

  @Override
  public HomeAllFriendsContract.View get() {
    // A null view makes every call throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static HomeAllFriendsViewFactory create(HomeAllFriendsModule module) {
    return new HomeAllFriendsViewFactory(module);
  }
}
