/*
 * Wraps one ProductNameModule as a Dagger Factory, so the view it holds can be fetched through
 * get(); the module never changes after construction, and each get() reads it again.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class ProductNameViewFactory implements Factory<ProductNameContract.View2> {
  private final ProductNameModule module;

  public ProductNameViewFactory(ProductNameModule module) {
    this.module = module;
  }

  @Override
  public ProductNameContract.View2 get() {
    // A module built with a null view still constructs fine, but every get() then throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Checks nothing, so a null module fails only on the first get().
   */
  public static ProductNameViewFactory create(ProductNameModule module) {
    return new ProductNameViewFactory(module);
  }
}
