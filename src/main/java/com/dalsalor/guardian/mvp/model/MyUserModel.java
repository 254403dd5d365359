/*
 * Fetches referral-registration data through the Retrofit CommonService: a total and a paged list,
 * both keyed by the caller's user id, token and day id. The total reuses the ShareEarningsResult
 * type that the earnings total also returns. Each Observable issues its request on subscription.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyUserContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyUserModel extends BaseModel implements MyUserContract.IMyUserModel {

    private Gson gson;
    private Application application;

    public MyUserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<ShareEarningsResult> getRegistTotal(String userId, String token, String day_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getRegistTotal(userId,token,day_id);
    }

    @Override
    public Observable<ShareUserListResult> getRegistList(String userId, String token, String day_id, String page, boolean needSign) {
        // userId, token, day_id and page are sent in that order; nothing is read from AppHelper,
        // so the caller decides which user is queried.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getRegistList(userId,token,day_id,page);
    }
}
