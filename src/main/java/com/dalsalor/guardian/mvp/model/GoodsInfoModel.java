/*
 * Keeps the repository manager, Gson and Application from its constructor and releases the last
 * two in onDestroy. It issues no requests of its own.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoModelContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class GoodsInfoModel extends BaseModel implements GoodsInfoModelContract {

    private Gson gson;
    private Application application;

    public GoodsInfoModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base clean-up runs first, and then the two references held here are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
