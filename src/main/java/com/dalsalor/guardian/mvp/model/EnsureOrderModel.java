/*
 * Carries no requests of its own. It fulfils the blank contract's model with only the repository
 * manager, Gson and Application, and clears the last two in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * describe : 确认订单MODEL
 **/
public class EnsureOrderModel extends BaseModel implements BlankContract.Model {

    private Application application;
    private Gson gson;

    public EnsureOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
