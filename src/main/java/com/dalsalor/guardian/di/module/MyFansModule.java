package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyFansContract;
import com.dalsalor.guardian.mvp.model.MyFansModel;

/**
 * Holds MyFansFragment, the user's fans.
 */
public class MyFansModule {
    private MyFansContract.MyFansModel2 view;

    /**
     * The view is kept as given with no null check; provideView hands back that same instance on
     * every call.
     */
    public MyFansModule(MyFansContract.MyFansModel2 view) {
        this.view = view;
    }

    public MyFansContract.MyFansModel2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public MyFansContract.IMyFansModel provideModel(MyFansModel model) {
        return model;
    }
}
