/*
 * Wraps the game-comment and upvote calls in CommonService, which the repository manager supplies
 * on each call. The caller's arguments go through unchanged, and the current user id from
 * AppHelper and the constant "1" are added to them. Each method only builds the request
 * Observable; nothing is sent until it is subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GongLueModel extends BaseModel implements GongLueModelContract {

    private Gson gson;
    private Application application;

    public GongLueModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<AllGameCommentResult> getAllGameComments(String gamID,String userID,String page,String pageSize,String type) {
        // The caller's userID and AppHelper.getUserId() both reach the service as separate
        // arguments, so the caller must pass userID as well. The id is turned into a string by
        // appending "".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gamID,userID,page,pageSize,AppHelper.getUserId()+"","1",type);
    }

    /**
     * 点赞
     */
    @Override
    public Observable<BaseResult> setUpvote2(String userID, String cid) {
        // The upvote uses the same pattern: the caller's userID and cid come first, then the
        // current user id as a string, then "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(userID, cid, AppHelper.getUserId() + "", "1");
    }
    @Override
    public void onDestroy() {
        // Clears the references after the base clean-up, so this model must not be used once it
        // has been destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
