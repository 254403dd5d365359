package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyFollowGameContract;
import com.dalsalor.guardian.mvp.model.MyFollowGameModel;

/**
 * Holds MyFollowGameFragment, the games the user follows.
 */
public class MyFollowGameModule {
    private MyFollowGameContract.MyFollowGameModel2 view;

    /**
     * Stored unchecked; provideView returns this same instance on every call, and null if it was
     * built with null.
     */
    public MyFollowGameModule(MyFollowGameContract.MyFollowGameModel2 view) {
        this.view = view;
    }

    public MyFollowGameContract.MyFollowGameModel2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public MyFollowGameContract.IMyFollowGameModel provideModel(MyFollowGameModel model) {
        return model;
    }
}
