/*
 * Builds the forum-list, follow, unfollow and thumbs-up requests against CommonService. For the
 * three user actions, the current user id comes from AppHelper rather than from the caller, so the
 * acting user is whoever AppHelper reports at call time. Every request includes the constant "1",
 * though its position differs from method to method.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.HomeAllFriendsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class HomeAllFriendsModel extends BaseModel implements HomeAllFriendsContract.Model {

    private Gson gson;
    private Application application;

    public HomeAllFriendsModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 论坛列表
     */
    @Override
    public Observable<FriendsResult> getForumList2(String cid, String gameId, String type, boolean refreshTime, String page, String pageSize,String sortType) {
        // refreshTime is not passed on. "1" goes between type and page, and sortType is the last
        // argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(cid,gameId,type,"1",page,pageSize,sortType);
    }

    @Override
    public Observable<BaseResult> followUser(String objuserid, String follow) {
        // Follow and unfollow share the same argument order: "1", the current user id as a string,
        // the target user, then the follow value.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1",AppHelper.getUserId()+"",objuserid,follow);
    }

    @Override
    public Observable<BaseResult> cancelUserFollow2(String objuserid, String follow) {
        // Only the service method differs from followUser; the arguments are built the same way.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1",AppHelper.getUserId()+"",objuserid,follow);
    }

    @Override
    public Observable<BaseResult> thumbsUp(String postid, String objuserid, String type) {
        // The current user id comes first here, and "1" sits between postid and objuserid.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppHelper.getUserId()+"",postid,"1",objuserid,type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
