package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gift.GiftContractModel;
import com.dalsalor.guardian.mvp.contract.gift.GiftView;
import com.dalsalor.guardian.mvp.model.GiftModel;

/**
 * Holds the view for a game's gift list; the model binding exposes the model through its contract type.
 */
public class GiftModule {
    private GiftView view;

    /**
     * Null is accepted here; it surfaces only in GiftModule_ProvideGiftViewFactory.get().
     */
    public GiftModule(GiftView view) {
        this.view = view;
    }

    GiftView provideView() {
        return view;
    }

    /**
     * Package-private, so its factories must stay in this package.
     */
    GiftContractModel provideModel(GiftModel model) {
        return model;
    }
}
