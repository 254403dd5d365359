package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.KaiFuContract;
import com.dalsalor.guardian.mvp.model.KaiFuModel;

/**
 * Holds the view for one open-server list; the model binding exposes the model through its
 * contract type.
 */
public class KaiFuModule {
    private KaiFuContract.KaiFuView view;

    /**
     * Null is accepted here; it fails only in KaiFuViewFactory.get().
     */
    public KaiFuModule(KaiFuContract.KaiFuView view) {
        this.view = view;
    }

    KaiFuContract.KaiFuView provideView() {
        return view;
    }

    /**
     * Package-private, so its factories must stay in this package.
     */
    KaiFuContract.KaiFuModelContract provideModel(KaiFuModel model) {
        return model;
    }
}
