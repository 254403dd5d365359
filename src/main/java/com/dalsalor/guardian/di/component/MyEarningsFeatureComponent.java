package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;

/**
 * Injects the share earnings list.
 */
public interface MyEarningsFeatureComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(MyEarningsFragment fragment);
}
