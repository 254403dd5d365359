/*
 * Declares the inject entry point that fills a GoodsFragment's dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.GoodsFragment;

/**
 * Injects the goods fragment.
 */
public interface GoodsComponent {
    void inject(GoodsFragment goodsFragment);
}
