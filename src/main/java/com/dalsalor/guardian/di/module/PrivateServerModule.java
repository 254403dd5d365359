package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PrivateServerContract;
import com.dalsalor.guardian.mvp.model.PrivateServerModel;

/**
 * Holds the view for one private-server page; the model binding exposes the model through its
 * contract type.
 */
public class PrivateServerModule {
    private PrivateServerContract.PrivateServerContractModel view;

    /**
     * The view is stored without a null check; a null one fails only later, in
     * PrivateServerViewFactory.get().
     */
    public PrivateServerModule(PrivateServerContract.PrivateServerContractModel view) {
        this.view = view;
    }

    PrivateServerContract.PrivateServerContractModel provideView() {
        return view;
    }

    /**
     * Returns the argument unchanged; compiles only because PrivateServerModel is an
     * IPrivateServerModel.
     */
    PrivateServerContract.IPrivateServerModel provideModel(PrivateServerModel model) {
        return model;
    }
}
