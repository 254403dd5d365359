/*
 * Supplies the SimpleRequestContract.View2 that PasswordManageModule was built with, the same
 * instance on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordManageViewProvider implements Factory<SimpleRequestContract.View2> {
  private final PasswordManageModule module;

  public PasswordManageViewProvider(PasswordManageModule module) {
    this.module = module;
  }

  @Override
  public SimpleRequestContract.View2 get() {
    // The module accepts a null view; it only fails here, as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PasswordManageViewProvider create(PasswordManageModule module) {
    return new PasswordManageViewProvider(module);
  }
}
