/*
 * Gives the splash screen one network call, the user-service lookup. It sends the caller's cid, a
 * fixed "1" and AppHelper's channel id to CommonService and returns the Observable unchanged.
 * onDestroy drops the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.UserServiceLookupContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SplashModel extends BaseModel implements UserServiceLookupContract.Model {

    private Gson gson;
    private Application application;

    public SplashModel(IRepositoryManager repositoryManager, Gson gson,
                       Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<UserServiceResult> fetchUserService(String cid) {
        // This request is the same as the fetchUserService in the rebate, search and user-center
        // models.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppHelper.getChannelId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
