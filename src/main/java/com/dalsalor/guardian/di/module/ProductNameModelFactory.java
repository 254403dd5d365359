/*
 * Supplies the ProductNameContract.IProductNameModel binding. get() takes a ProductNameModel from
 * the provider and passes it to the module's provideModel, whose result it returns.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.ProductNameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the product model through its contract type.
 */
public final class ProductNameModelFactory implements Factory<ProductNameContract.IProductNameModel> {
  private final ProductNameModule module;

  private final Provider<ProductNameModel> modelProvider;

  public ProductNameModelFactory(ProductNameModule module, Provider<ProductNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductNameContract.IProductNameModel get() {
    // The provider is asked on every call and nothing is kept here; a null result from
    // provideModel throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductNameModelFactory create(ProductNameModule module, Provider<ProductNameModel> modelProvider) {
    return new ProductNameModelFactory(module, modelProvider);
  }
}
