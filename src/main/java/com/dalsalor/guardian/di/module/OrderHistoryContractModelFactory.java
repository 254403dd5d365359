/*
 * Supplies OrderHistoryModel under the contract type OrderHistoryContract.IOrderHistoryModel.
 * get() takes a model from the provider and passes it through the module's provideModel, which
 * returns it unchanged.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.OrderHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Adapts the order history model to its contract type; it caches nothing itself.
 */
public final class OrderHistoryContractModelFactory implements Factory<OrderHistoryContract.IOrderHistoryModel> {
  private final OrderHistoryModule module;

  private final Provider<OrderHistoryModel> modelProvider;

  /**
   * No argument is checked here; a null module or provider shows up only when get() runs.
   */
  public OrderHistoryContractModelFactory(OrderHistoryModule module, Provider<OrderHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderHistoryContract.IOrderHistoryModel get() {
    // Each call asks the provider again; a null model throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderHistoryContractModelFactory create(OrderHistoryModule module, Provider<OrderHistoryModel> modelProvider) {
    return new OrderHistoryContractModelFactory(module, modelProvider);
  }
}
