package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GenericActionContract;
import com.dalsalor.guardian.mvp.model.ChangePayPwdModel;

/**
 * Holds the view for one ChangePayPwd screen; the model binding exposes the model through its contract
 * type.
 */
public class ChangePayPwdModule {
    private GenericActionContract.View2 view;

    public ChangePayPwdModule(GenericActionContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view unchecked, null included; ChangePayPwdViewProvider is where a
     * null is rejected.
     */
    GenericActionContract.View2 provideView() {
        return view;
    }

    GenericActionContract.Model provideModel(ChangePayPwdModel model) {
        return model;
    }
}
