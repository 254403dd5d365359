package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;
import com.dalsalor.guardian.mvp.model.VipErrorModel;

/**
 * Holds the view for the VIP error report screen; the model binding exposes the model through its contract type.
 */
public class VipErrorModule {
    private ApplicationSubmitContract.View2 view;

    /**
     * A null view is stored unchecked and fails only when VipErrorViewFactory reads it.
     */
    public VipErrorModule(ApplicationSubmitContract.View2 view) {
        this.view = view;
    }

    ApplicationSubmitContract.View2 provideView() {
        return view;
    }

    /**
     * Returns the same instance.
     */
    ApplicationSubmitContract.Model provideModel(VipErrorModel model) {
        return model;
    }
}
