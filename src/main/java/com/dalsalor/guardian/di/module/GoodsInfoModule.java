package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoModelContract;
import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoView;
import com.dalsalor.guardian.mvp.model.GoodsInfoModel;

/**
 * Holds the view for one goods info fragment; the model binding exposes the model through its
 * contract type.
 */
public class GoodsInfoModule {
    private GoodsInfoView view;

    /**
     * A null view is kept; GoodsInfoViewFactory.get() is where it fails.
     */
    public GoodsInfoModule(GoodsInfoView view) {
        this.view = view;
    }

    GoodsInfoView provideView() {
        return view;
    }

    /**
     * Package-private, so GoodsInfoModuleModelFactory must stay in this package to call it.
     */
    GoodsInfoModelContract provideModel(GoodsInfoModel model) {
        return model;
    }
}
