package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.NickNameContract;
import com.dalsalor.guardian.mvp.model.NickNameModel;

/**
 * Holds the view for one nickname screen; the model binding exposes the model through its
 * contract type.
 */
public class NickNameModule {
    private NickNameContract.NickNameContractModel view;

    /**
     * The view is kept without a null check; a null one fails only in NickNameViewFactory.get().
     */
    public NickNameModule(NickNameContract.NickNameContractModel view) {
        this.view = view;
    }

    NickNameContract.NickNameContractModel provideView() {
        return view;
    }

    /**
     * Returns its argument as is; valid only while NickNameModel is an INickNameModel.
     */
    NickNameContract.INickNameModel provideModel(NickNameModel model) {
        return model;
    }
}
