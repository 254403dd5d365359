/*
 * Holds the repository manager, Gson and Application for the friends-content screen but issues no
 * requests of its own. Its only behaviour is onDestroy, which runs the base cleanup and then nulls
 * the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyFriendsContentContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class MyFriendsContentModel extends BaseModel implements MyFriendsContentContract.IMyFriendsContentModel {

    private Gson gson;
    private Application application;

    public MyFriendsContentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
