package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;
import com.dalsalor.guardian.mvp.model.SetPayPasswordModel;

/**
 * Holds the view for one PasswordManage screen; the model binding exposes the model through its contract
 * type.
 */
public class PasswordManageModule {
    private SimpleRequestContract.View2 view;

    /**
     * No null check; a null view is rejected only in PasswordManageViewProvider.get().
     */
    public PasswordManageModule(SimpleRequestContract.View2 view) {
        this.view = view;
    }

    SimpleRequestContract.View2 provideView() {
        return view;
    }

    /**
     * This binds SetPayPasswordModel to SimpleRequestContract.Model unchanged; serving another
     * model here means changing this parameter type.
     */
    SimpleRequestContract.Model provideModel(SetPayPasswordModel model) {
        return model;
    }
}
