/*
 * Exposes ForgetPwdModule.provideView as a Factory for ActionStatusContract.View2. Each get()
 * re-reads the view and throws NullPointerException if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ActionStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdViewProvider implements Factory<ActionStatusContract.View2> {
  private final ForgetPwdModule module;

  public ForgetPwdViewProvider(ForgetPwdModule module) {
    this.module = module;
  }

  @Override
  public ActionStatusContract.View2 get() {
    return provideView();
  }

  public ActionStatusContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module fails only when get() runs.
   */
  public static ForgetPwdViewProvider create(ForgetPwdModule module) {
    return new ForgetPwdViewProvider(module);
  }
}
