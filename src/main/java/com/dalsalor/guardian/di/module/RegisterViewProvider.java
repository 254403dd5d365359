/*
 * Gives the LoginContract.View2 held by a RegisterModule to Dagger; each get() returns the
 * module's stored view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewProvider implements Factory<LoginContract.View2> {
  private final RegisterModule module;

  public RegisterViewProvider(RegisterModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View2 get() {
    // A module given a null view fails here, with this message, on each request.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterViewProvider create(RegisterModule module) {
    return new RegisterViewProvider(module);
  }
}
