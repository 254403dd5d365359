package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.OrderHistoryModel;

/**
 * Holds the order history screen's view; the model is exposed through its contract type.
 */
public class OrderHistoryModule {
    private OrderHistoryContract.OrderHistoryContractModel view;

    /**
     * The view is stored unchecked; a null one is rejected only in OrderHistoryViewFactory.get().
     */
    public OrderHistoryModule(OrderHistoryContract.OrderHistoryContractModel view) {
        this.view = view;
    }

    OrderHistoryContract.OrderHistoryContractModel provideView() {
        return view;
    }

    /**
     * Compiles only because OrderHistoryModel is a subtype of
     * OrderHistoryContract.IOrderHistoryModel.
     */
    OrderHistoryContract.IOrderHistoryModel provideModel(OrderHistoryModel model) {
        return model;
    }
}
