/*
 * Supplies two lookups for a game, its customer-service info and its goods info, through the
 * Retrofit CommonService. The service lookup adds AppHelper's channel id at call time; both calls
 * add a fixed "1". The Observables send their requests when subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.PrivateServerContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PrivateServerModel extends BaseModel implements PrivateServerContract.IPrivateServerModel {

    private Gson gson;
    private Application application;

    public PrivateServerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserServiceResult> getUserService(String gameId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserService(gameId,"1",AppHelper.getChannelId());
    }

    @Override
    public Observable<ProductNameResult> getGoodsInfo(String gameId) {
        // Only the game id and the fixed "1" are sent; no user id is added to this call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGoodsInfo(gameId,"1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
