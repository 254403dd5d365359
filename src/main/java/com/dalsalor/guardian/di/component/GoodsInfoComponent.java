package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;

/**
 * Injects the goods info fragment of the product page.
 */
public interface GoodsInfoComponent {
    /**
     * Implementations fill the injected fields of the given fragment instance.
     */
    void inject(GoodsInfoFragment fragment);
}
