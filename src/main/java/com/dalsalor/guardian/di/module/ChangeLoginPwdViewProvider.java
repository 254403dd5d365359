/*
 * Supplies the GenericSubmitContract.View2 given to the ChangeLoginPwdModule constructor, read
 * anew on each get() through the package-private provideView(). A null view throws
 * NullPointerException on the first get(), not when the factory is made.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeLoginPwdViewProvider implements Factory<GenericSubmitContract.View2> {
  private final ChangeLoginPwdModule module;

  public ChangeLoginPwdViewProvider(ChangeLoginPwdModule module) {
    this.module = module;
  }

  @Override
  public GenericSubmitContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangeLoginPwdViewProvider create(ChangeLoginPwdModule module) {
    return new ChangeLoginPwdViewProvider(module);
  }
}
