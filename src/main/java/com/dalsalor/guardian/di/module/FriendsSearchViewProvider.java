/*
 * Exposes FriendsSearchModule.provideView as a Factory for FriendsSearchView. Every get() re-reads
 * the module's stored view and throws NullPointerException when it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsSearchViewProvider
    implements Factory<FriendsSearchContract.FriendsSearchView> {
  private final FriendsSearchModule module;

  public FriendsSearchViewProvider(FriendsSearchModule module) {
    this.module = module;
  }

  @Override
  public FriendsSearchContract.FriendsSearchView get() {
    return provideView();
  }

  public FriendsSearchContract.FriendsSearchView provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module surfaces only on the first get().
   */
  public static FriendsSearchViewProvider create(FriendsSearchModule module) {
    return new FriendsSearchViewProvider(module);
  }
}
