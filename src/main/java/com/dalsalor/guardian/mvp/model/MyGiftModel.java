/*
 * Fetches the gift list for a game through the Retrofit CommonService, keyed by game id, page and
 * an int type from the caller. The logged-in id is read from AppHelper at call time and a fixed
 * "1" is appended. The Observable starts the request only on subscription.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyGiftModel extends BaseModel implements MyGiftContract.IMyGiftModel {

    private Gson gson;
    private Application application;

    public MyGiftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<MyGiftResult> getGiftList(String gameId, String page, boolean pageSize,int type) {
        // Order matters: gameId, then page, then the AppHelper id, the fixed "1", and finally type
        // passed as an int.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .myGameGift(gameId,
                        page,
                        ""+AppHelper.getUserId(),
                        "1",type);
    }
}
