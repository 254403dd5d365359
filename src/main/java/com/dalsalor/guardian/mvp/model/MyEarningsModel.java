/*
 * Fetches share-earnings data through the Retrofit CommonService from the repository manager: a
 * commission total and a paged commission list, both keyed by a user id, token and day id supplied
 * by the caller. Neither method subscribes, so each request runs only when the presenter
 * subscribes to the returned Observable. The Gson and Application references are held until
 * onDestroy clears them after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyEarningsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyEarningsModel extends BaseModel implements MyEarningsContract.MyEarningsView {

    private Gson gson;
    private Application application;

    public MyEarningsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<ShareEarningsResult> getTotalCommission(String userId, String token, String day_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getTotalCommision(userId, token, day_id);
    }

    @Override
    public Observable<ShareEarningsListResult> getCommissionList(String userId, String token, String day_id, String page, boolean needSign) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCommisionList(userId, token, day_id, page);
    }
}
