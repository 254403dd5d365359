/*
 * Returns the LoginView stored in LoginModule through provideView() on each get(), keeping no
 * copy.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.login.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class LoginViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  public LoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    // A null view makes every call throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static LoginViewFactory create(LoginModule module) {
    return new LoginViewFactory(module);
  }
}
