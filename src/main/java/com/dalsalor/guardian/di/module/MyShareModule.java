package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyShareContract;
import com.dalsalor.guardian.mvp.model.MyShareModel;

/**
 * Holds the view for the my-share screen; the model binding exposes the model through its contract type.
 */
public class MyShareModule {
    private MyShareContract.MyShareContractModel view;

    /**
     * The view is stored unchecked; a null one is rejected only in MyShareViewFactory.get().
     */
    public MyShareModule(MyShareContract.MyShareContractModel view) {
        this.view = view;
    }

    MyShareContract.MyShareContractModel provideView() {
        return view;
    }

    /**
     * Returns the argument unchanged; valid only while MyShareModel is an IMyShareModel.
     */
    MyShareContract.IMyShareModel provideModel(MyShareModel model) {
        return model;
    }
}
