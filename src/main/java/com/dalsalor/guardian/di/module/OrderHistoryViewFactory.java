/*
 * Returns the OrderHistoryContract.OrderHistoryContractModel passed to OrderHistoryModule's
 * constructor, the same object on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the order history view passed to the module's constructor.
 */
public final class OrderHistoryViewFactory implements Factory<OrderHistoryContract.OrderHistoryContractModel> {
  private final OrderHistoryModule module;

  public OrderHistoryViewFactory(OrderHistoryModule module) {
    this.module = module;
  }

  @Override
  public OrderHistoryContract.OrderHistoryContractModel get() {
    // A view left null when the module was built is not caught until this call, which then throws
    // with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderHistoryViewFactory create(OrderHistoryModule module) {
    return new OrderHistoryViewFactory(module);
  }
}
