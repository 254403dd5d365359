package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model for the paged comment list (CommentsFragment) and comment likes. Same requests and
 * argument positions as GongLueModel.
 */
public class CommentsModel extends BaseModel implements GameCommentListContract.Model {

    private Gson gson;
    private Application application;

    /**
     * The repository manager goes to BaseModel and serves both the list request and the like
     * request.
     */
    public CommentsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取游戏评论列表
     *
     * @param gameId   游戏ID
     * @param userId   当前用户ID，游客为空串
     * @param page     页码
     * @param sort     排序方式
     * @param status   评论筛选，"0" 为全部
     */
    @Override
    public Observable<AllGameCommentResult> fetchGameComments(String gameId, String userId, String page, String sort, String status) {
        // The fixed "1" is the os value; the channel id is sent besides the caller's user id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gameId, userId, page, sort, AppHelper.getUserId() + "", "1", status);
    }

    /**
     * 点赞（despite its contract name, this likes a comment: user id first, then comment id）
     */
    @Override
    public Observable<BaseResult> submitComment(String userId, String commentId) {
        // AppHelper.getUserId() and os "1" follow the two ids, in the same order as in
        // fetchGameComments. Swapping userId and commentId would send each id in the other's
        // field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(userId, commentId, AppHelper.getUserId() + "", "1");
    }

    @Override
    public void onDestroy() {
        // Super runs first, then the model's own references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
