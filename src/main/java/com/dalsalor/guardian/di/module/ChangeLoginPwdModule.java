package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;
import com.dalsalor.guardian.mvp.model.ChangeLoginPwdModel;

/**
 * Holds the view for one ChangeLoginPwd screen; the model binding exposes the model through its contract
 * type.
 */
public class ChangeLoginPwdModule {
    private GenericSubmitContract.View2 view;

    public ChangeLoginPwdModule(GenericSubmitContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view unchecked, null included; ChangeLoginPwdViewProvider is where
     * a null is rejected.
     */
    GenericSubmitContract.View2 provideView() {
        return view;
    }

    GenericSubmitContract.Model provideModel(ChangeLoginPwdModel model) {
        return model;
    }
}
