/*
 * Model for EmptyContract that issues no requests of its own; it only keeps the repository
 * manager, Gson and Application, and onDestroy clears the latter two after the base class cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.jess.arms.mvp.BaseModel;

public class WelcomeModel extends BaseModel implements EmptyContract.Model {


    private com.google.gson.Gson gson;
    private Application application;

    /**
     * 构造函数
     *
     * @param manager        RepositoryManager
     * @param gson
     * @param application
     */
    public WelcomeModel(com.jess.arms.integration.IRepositoryManager manager, com.google.gson.Gson gson, Application application) {
        super(manager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 解绑定
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
