package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyFollowContract;
import com.dalsalor.guardian.mvp.model.MyFollowModel;

/**
 * Holds MyFollowFragment, the users the user follows.
 */
public class MyFollowModule {
    private MyFollowContract.MyFollowModel2 view;

    /**
     * No null check; provideView returns this same instance, null included, on every call.
     */
    public MyFollowModule(MyFollowContract.MyFollowModel2 view) {
        this.view = view;
    }

    public MyFollowContract.MyFollowModel2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public MyFollowContract.IMyFollowModel provideModel(MyFollowModel model) {
        return model;
    }
}
