/*
 * Serves the game review screen: one call pages through a game's comments and the other sends an
 * upvote or its reversal. Both add the current user id from AppHelper and a fixed "1", then hand
 * off to the CommonService proxy and return its Observable as is.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.GameReviewContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 秀出样子MODEL
 **/
public class FlauntModel extends BaseModel implements GameReviewContract.Model {

    private Application application;
    private Gson gson;

    public FlauntModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 获取游戏评论列表数据
     */
    @Override
    public Observable<AllGameCommentResult> fetchGameReviews(String gameId, String msgId, String comment, String starLv, String pageNum) {
        // The caller's filters go first, then the user id and "1", and pageNum goes last, in the
        // order getAllGameComment takes here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAllGameComment(gameId,msgId,comment,starLv,""+ AppHelper.getUserId(),"1",pageNum);
    }

    /**
     * 评论点赞及取消
     */
    @Override
    public Observable<BaseResult> submitGameComment(String gameId, String valueOf) {
        // gameId and valueOf become the first two arguments in that order. No parsing or checking
        // happens before the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(gameId,valueOf,""+AppHelper.getUserId(),"1");
    }
}
