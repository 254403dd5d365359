/*
 * Holds the repository manager, Gson and Application for the second rebate-list contract but
 * defines no requests. Its only behaviour is onDestroy, which runs the base cleanup and then nulls
 * both references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateListContract2;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class RebateListNewModel extends BaseModel implements RebateListContract2.RebateListNewModel2 {

    private Gson gson;
    private Application application;
    public RebateListNewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
