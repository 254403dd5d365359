/*
 * Keeps the FriendsDetailModel2 instance passed in at construction and returns it from
 * provideView. provideModel returns a FriendsDetailModel, unchanged, typed as
 * FriendsDetailContractModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.model.FriendsDetailModel;

public class FriendsDetailModule {
    /**
     * Typed FriendsDetailModel2 yet served as the view; it is set only by the constructor, and
     * null is stored as is.
     */
    private FriendsDetailContract.FriendsDetailModel2 view;

    /**
     * 构建FriendsDetailModule时,将View的实现传进来
     */
    public FriendsDetailModule(FriendsDetailContract.FriendsDetailModel2 view) {
        this.view = view;
    }

    FriendsDetailContract.FriendsDetailModel2 provideView() {
        return view;
    }


    FriendsDetailContract.FriendsDetailContractModel provideModel(FriendsDetailModel model) {
        return model;
    }
}
