package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendGameSettingContract;
import com.dalsalor.guardian.mvp.model.UploadFriendsModel;

/**
 * Holds UploadFriendsActivity, the screen that posts to the forum.
 */
public class UploadFriendsModule {
    private FriendGameSettingContract.View2 view;

    /**
     * The view is stored without a null check.
     */
    public UploadFriendsModule(FriendGameSettingContract.View2 view) {
        this.view = view;
    }

    /**
     * Public, so code outside this package can read it. It returns the constructor's value.
     */
    public FriendGameSettingContract.View2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public FriendGameSettingContract.Model provideModel(UploadFriendsModel model) {
        return model;
    }
}
