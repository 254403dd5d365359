/*
 * Component contract whose one inject method fills a ProductNameActivity's dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;

/**
 * Injects the product page.
 */
public interface ProductNameComponent {
    void inject(ProductNameActivity activity);
}
