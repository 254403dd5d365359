package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;

/**
 * Injects the order history screen.
 */
public interface OrderHistoryComponent {
    /**
     * Implementations fill the injected fields of the given activity instance.
     */
    void inject(OrderHistoryActivity target);
}
