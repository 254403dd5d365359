/*
 * Provides the forum keyword search. fetchForumList uses the same request layout as the forum list
 * model. The follow, unfollow and like calls mirror those of the post detail model, each adding
 * "1" and the current user id. Every method returns the CommonService Observable unchanged.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 朋友圈搜索模型层
 **/
public class FriendsSearchModel extends BaseModel implements FriendsSearchContract.FriendsSearchModel2 {

    private Application application;
    private Gson gson;

    public FriendsSearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 搜索对应游戏的关键词帖子
     */
    @Override
    public Observable<FriendsResult> fetchForumList(String fid, String gid, String repliesCount, boolean isEssence,String sortBy,String filterBy,String page) {

        // The search uses the same getForumList call as the plain list, and no separate keyword
        // argument is added here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(fid,gid,repliesCount,"1",sortBy,filterBy,page);
    }

    /**
     * 用户关注
     */
    @Override
    public Observable<BaseResult> followUser(String followUid, String fid) {
        // The arguments are "1", the current user id, the user to follow, then the forum id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1",AppHelper.getUserId()+"",followUid,fid);
    }

    /**
     * 取消用户关注
     */
    @Override
    public Observable<BaseResult> unfollowUser(String followUid, String fid) {
        // Same layout as the follow call, so the two requests stay symmetric.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1",AppHelper.getUserId()+"",followUid,fid);
    }

    /**
     * 用户点赞
     */
    @Override
    public Observable<BaseResult> thumbsUp(String pid, String fid, String flag) {
        // The user id leads here, with "1" third, as in the post detail model.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppHelper.getUserId()+"",pid,"1",fid,flag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
