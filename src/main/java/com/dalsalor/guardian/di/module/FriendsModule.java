/*
 * Keeps the FriendsModel2 passed in at construction for provideView, and returns a FriendsModel,
 * unchanged, typed as FriendsContractModel from provideModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.FriendsModel;

public class FriendsModule {
    /**
     * Typed FriendsModel2 and served as the view; set only in the constructor, with null accepted.
     */
    private FriendsContract.FriendsModel2 view;

    /**
     * 构建FriendsModule时,将View的实现传进来
     */
    public FriendsModule(FriendsContract.FriendsModel2 view) {
        this.view = view;
    }

    FriendsContract.FriendsModel2 provideView() {
        return view;
    }


    FriendsContract.FriendsContractModel provideModel(FriendsModel model) {
        return model;
    }
}
