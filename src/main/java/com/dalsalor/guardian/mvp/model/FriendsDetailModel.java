/*
 * Provides the requests for a forum post's detail screen: loading the post and its replies,
 * following or unfollowing its author, liking, accepting an answer and closing a question. Every
 * method adds a fixed "1" and the current AppHelper user id to the caller's ids. Each returns the
 * CommonService Observable with no further work. Gson and Application are kept only until
 * onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 朋友圈详情Model
 * @package : com.dalsalor.guardian.mvp.model
 **/
public class FriendsDetailModel extends BaseModel implements FriendsDetailContract.FriendsDetailContractModel {

     private Application application;
     private Gson gson;

     public FriendsDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
          super(repositoryManager);
          this.gson = gson;
          this.application = application;
     }

     @Override public Observable<ForumDetailResult> fetchForumDetail(String fid, String gid, String curPage, String orderType) {
          // curPage and orderType pass through as strings, and no paging or sorting is done here.
          return mRepositoryManager.obtainRetrofitService(CommonService.class)
                  .getForumDetail("1",AppHelper.getUserId()+"",fid,gid,curPage,orderType);
     }

     @Override public Observable<BaseResult> followUser(String followUid, String fid) {
          // Follow and unfollow share the same argument layout: "1", user id, target uid, then
          // fid.
          return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1",AppHelper.getUserId()+"",followUid,fid);
     }

     @Override public Observable<BaseResult> unfollowUser(String followUid, String fid) {
          return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1",AppHelper.getUserId()+"",followUid,fid);
     }

     @Override public Observable<BaseResult> thumbsUp(String pid, String fid, String flag) {
          // Here the user id comes first and "1" third, unlike the other calls in this class,
          // where "1" leads.
          return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppHelper.getUserId()+"",pid,"1",fid,flag);
     }

     @Override
     public Observable<FriendsReplyListResult> fetchReplyList(String fid, String cid, String gid, String uid) {
          // The page size is fixed at ten, built as 10+"" to give "10". A constant "2" is placed
          // before gid. The caller's uid is sent in addition to the current user id.
          return mRepositoryManager.obtainRetrofitService(CommonService.class)
                  .getReplyList("1",AppHelper.getUserId()+"",fid,cid,"2",gid,10+"",uid);
     }

     @Override public Observable<BaseResult> acceptAnswer(String pid, String fid, String rid, String type) {
          // pid, fid, rid and type follow "1" and the user id in the order received.
          return mRepositoryManager.obtainRetrofitService(CommonService.class).isAccept("1",AppHelper.getUserId()+"",pid,fid,rid,type);
     }

     @Override public Observable<BaseResult> closeQuiz(String pid, String fid) {
          // Closes the question identified by pid within forum fid for the current user.
          return mRepositoryManager.obtainRetrofitService(CommonService.class).closeQuiz("1",AppHelper.getUserId()+"",pid,fid);
     }

     @Override public void onDestroy() {
          super.onDestroy();
          this.gson = null;
          this.application = null;
     }
}
