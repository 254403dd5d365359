/*
 * Exposes FriendsDetailModule.provideView as a Factory for FriendsDetailModel2. Each get()
 * re-reads the stored instance and throws NullPointerException if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsDetailContract.FriendsDetailModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsDetailViewProvider implements Factory<FriendsDetailModel2> {
  private final FriendsDetailModule module;

  public FriendsDetailViewProvider(FriendsDetailModule module) {
    this.module = module;
  }

  @Override
  public FriendsDetailModel2 get() {
    return provideView();
  }

  public FriendsDetailModel2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module fails only when get() is called.
   */
  public static FriendsDetailViewProvider create(FriendsDetailModule module) {
    return new FriendsDetailViewProvider(module);
  }
}
