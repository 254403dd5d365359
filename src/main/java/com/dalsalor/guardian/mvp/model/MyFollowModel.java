/*
 * Provides the network calls behind the "following" list: a paged list of users the current user
 * follows, plus follow and unfollow actions. Each call reads the logged-in id from AppHelper at
 * call time, puts a fixed "1" first, and obtains CommonService from the repository manager. The
 * Observables returned are cold, so a request is only sent once the presenter subscribes. Gson and
 * Application are kept only until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.MyFollowContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: 我的关注列表
 */
public class MyFollowModel extends BaseModel implements MyFollowContract.IMyFollowModel {

    private Gson gson;
    private Application application;

    public MyFollowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<FollowListResult> getFollowList(String page, String pageSize) {
        // Same shape as the fans list request, but routed to getUserFollowList; page and pageSize
        // are forwarded as the caller's strings.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserFollowList("1",""+ AppHelper.getUserId(),page,pageSize);
    }

    @Override
    public Observable<BaseResult> followUser(String friendId, String cancel) {
        // Follow and unfollow share one argument list; only the service method differs, and the
        // cancel value is passed on without checks.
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
