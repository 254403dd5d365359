/*
 * Lists one friend's forum posts page by page and lets the current user follow or unfollow that
 * friend, all through the Retrofit CommonService. The logged-in id is taken from AppHelper when
 * each request is built and travels next to the friend id, after a fixed "1". Each method returns
 * an Observable that runs the request on subscription. onDestroy runs the base cleanup before
 * dropping the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.MyFriendAllContentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyFriendAllContentModel extends BaseModel implements MyFriendAllContentContract.IMyFriendAllContentModel {

    private Gson gson;
    private Application application;

    public MyFriendAllContentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<MyFriendContentResult> getFriendForumList(String friendId, String page, String pageSize) {
        // friendId selects whose posts are listed while the AppHelper id identifies the viewer;
        // page and pageSize go last as strings.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .myForumList("1",""+AppHelper.getUserId(),friendId,page,pageSize);
    }

    @Override
    public Observable<BaseResult> followUser(String friendId, String cancel) {
        // The follow pair mirrors the one in the fans and following models, sending the same
        // arguments in the same order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .userFollow("1",""+AppHelper.getUserId(),friendId,cancel);
    }

    @Override
    public Observable<BaseResult> cancelFollowUser(String friendId, String cancel) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .cancelUserFollow("1",""+AppHelper.getUserId(),friendId,cancel);
    }
}
