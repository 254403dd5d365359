package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeAllFriendsContract;
import com.dalsalor.guardian.mvp.model.HomeAllFriendsModel;

/**
 * Holds one forum list of the forum tab (HomeAllFriendsFragment or HomeFriendsFragment).
 */
public class HomeAllFriendsModule {
    private HomeAllFriendsContract.View view;

    /**
     * Not checked for null; HomeAllFriendsViewFactory.get() is where a null view fails.
     */
    public HomeAllFriendsModule(HomeAllFriendsContract.View view) {
        this.view = view;
    }

    /**
     * Public, so it is reachable from outside this package.
     */
    public HomeAllFriendsContract.View provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public HomeAllFriendsContract.Model provideModel(HomeAllFriendsModel model) {
        return model;
    }
}
