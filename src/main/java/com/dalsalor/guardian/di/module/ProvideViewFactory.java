/*
 * Gives the view held by a RebateListModule to Dagger through get(), which delegates to
 * provideView(); each call reads the module again and refuses a null view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<RebateListContract.RebateListView> {
  private final RebateListModule module;

  public ProvideViewFactory(RebateListModule module) {
    this.module = module;
  }

  @Override
  public RebateListContract.RebateListView get() {
    return provideView();
  }

  public RebateListContract.RebateListView provideView() {
    // The module's provideView() is package-private, so this class must stay in the module's
    // package to call it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideViewFactory create(RebateListModule module) {
    return new ProvideViewFactory(module);
  }
}
