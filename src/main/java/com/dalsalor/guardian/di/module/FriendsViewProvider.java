/*
 * Exposes FriendsModule.provideView as a Factory for FriendsModel2. Each get() re-reads the
 * module's stored instance and throws NullPointerException if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsContract.FriendsModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsViewProvider implements Factory<FriendsModel2> {
  private final FriendsModule module;

  public FriendsViewProvider(FriendsModule module) {
    this.module = module;
  }

  @Override
  public FriendsModel2 get() {
    return provideView();
  }

  public FriendsModel2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module fails only once get() runs.
   */
  public static FriendsViewProvider create(FriendsModule module) {
    return new FriendsViewProvider(module);
  }
}
