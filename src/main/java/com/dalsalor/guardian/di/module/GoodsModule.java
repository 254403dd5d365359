package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.GoodsModel;

/**
 * Holds the view for one goods fragment; the model binding exposes the goods model through its
 * contract type.
 */
public class GoodsModule {
    private GoodsContract.View view;

    /**
     * Null is accepted here and only fails in GoodsModule_ProvideGoodsViewFactory.get().
     */
    public GoodsModule(GoodsContract.View view) {
        this.view = view;
    }

    GoodsContract.View provideGoodsView() {
        return view;
    }

    /**
     * Package-private, so its factories must stay in this package.
     */
    GoodsContract.Model provideGoodsModel(GoodsModel model) {
        return model;
    }
}
