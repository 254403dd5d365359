package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.ProductNameModel;

/**
 * Holds the view for one product page; the model binding exposes the product model through its
 * contract type.
 */
public class ProductNameModule {
    private ProductNameContract.View2 view;

    /**
     * A null view is accepted here and only fails later, in ProductNameViewFactory.
     */
    public ProductNameModule(ProductNameContract.View2 view) {
        this.view = view;
    }

    ProductNameContract.View2 provideView() {
        return view;
    }

    /**
     * Returns the same instance, widened to the contract type.
     */
    ProductNameContract.IProductNameModel provideModel(ProductNameModel model) {
        return model;
    }
}
