package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model for the all-comments tab: one page of a game's comments, and comment likes. Same requests
 * as GongLueModel.
 */
public class AllCommentModel extends BaseModel implements AllCommentContract.AllCommentContractView {

    private Gson gson;
    private Application application;

    /**
     * Gson and Application are kept only until onDestroy clears them.
     */
    public AllCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取游戏评论列表
     */
    @Override
    public Observable<AllGameCommentResult> getAllComments(String gameId, String userId, String page, String sort, String status) {
        // The fixed "1" is the os value; the channel id is sent besides the caller's user id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gameId, userId, page, sort, AppHelper.getUserId() + "", "1", status);
    }

    /**
     * 点赞
     */
    @Override
    public Observable<BaseResult> likeComment(String userId, String commentId) {
        // The caller's user id comes before the comment id, and swapping them still compiles since
        // both are strings. The tail is AppHelper.getUserId() as a String, then os "1", as in
        // getAllComments.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(userId, commentId, AppHelper.getUserId() + "", "1");
    }

    @Override
    public void onDestroy() {
        // Clears both references, so the model holds no Application after destroy.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
