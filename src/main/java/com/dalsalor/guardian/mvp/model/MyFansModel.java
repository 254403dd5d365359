/*
 * Serves the fans screen's network calls: a paged list of fans and follow or unfollow of another
 * user, each built on the Retrofit CommonService from the repository manager. The current user's
 * id is read from AppHelper when each call is made rather than passed in, so a request always uses
 * whoever is logged in at that moment. Every call here sends the same fixed "1" as its first
 * argument. Each method only builds an Observable; the request starts when the presenter
 * subscribes.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.MyFansContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: "我的粉丝"关注列表
 */
public  class MyFansModel extends BaseModel implements MyFansContract.IMyFansModel {

    private Gson gson;
    private Application application;

    public MyFansModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<FansListResult> getFansList(String page, String pageSize) {
        // String concatenation turns the AppHelper id into the String the service expects; page
        // and pageSize pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getMyFansList("1",""+ AppHelper.getUserId(),page,pageSize);
    }

    @Override
    public Observable<BaseResult> followUser(String friendId, String cancel) {
        // followUser and cancelFollowUser take identical arguments but call different service
        // methods, and both forward the cancel string untouched.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .userFollow("1",""+AppHelper.getUserId(),friendId,cancel);
    }

    @Override
    public Observable<BaseResult> cancelFollowUser(String friendId, String cancel) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .cancelUserFollow("1",""+AppHelper.getUserId(),friendId,cancel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.gson = null;
        this.application = null;
    }
}
