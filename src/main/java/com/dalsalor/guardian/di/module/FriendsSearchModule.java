/*
 * Stores the FriendsSearchView given at construction for provideView, and returns a
 * FriendsSearchModel, unchanged, typed as FriendsSearchModel2 from provideModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;
import com.dalsalor.guardian.mvp.model.FriendsSearchModel;

public class FriendsSearchModule {
    /**
     * Written only by the constructor; null is stored here and is rejected later by
     * FriendsSearchViewProvider.
     */
    private FriendsSearchContract.FriendsSearchView view;

    /**
     * 构建FriendsSearchModule时,将View的实现传进来
     */
    public FriendsSearchModule(FriendsSearchContract.FriendsSearchView view) {
        this.view = view;
    }

    FriendsSearchContract.FriendsSearchView provideView() {
        return view;
    }


    FriendsSearchContract.FriendsSearchModel2 provideModel(FriendsSearchModel model) {
        return model;
    }
}
