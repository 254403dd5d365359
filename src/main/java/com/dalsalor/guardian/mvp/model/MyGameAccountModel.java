/*
 * Requests the current user's account details for a game through the Retrofit CommonService. The
 * caller supplies a game id and a user id, and the logged-in id from AppHelper is added at call
 * time together with a fixed "1". The returned Observable sends the request when subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.MyGameAccountContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyGameAccountModel extends BaseModel implements MyGameAccountContract.IMyGameAccountModel {

    private Gson gson;
    private Application application;

    public MyGameAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<MyAccountResult> getAccount(String gameId, String userId) {
        // Two ids travel in one request: the caller's userId second and the AppHelper id third,
        // with the fixed "1" closing the argument list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getMyAccount(gameId,userId,
                        ""+AppHelper.getUserId(),
                        "1");
    }
}
