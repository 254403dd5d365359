/*
 * Keeps the repository manager, Gson and Application for the friends screen without defining any
 * network call. onDestroy calls the base cleanup first, then clears the Gson and Application
 * fields.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyFriendsContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class MyFriendsModel extends BaseModel implements MyFriendsContract.IMyFriendsModel {

    private Gson gson;
    private Application application;

    public MyFriendsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.gson = null;
        this.application = null;
    }
}
