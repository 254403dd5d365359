/*
 * Serves the reply-comment screen with three CommonService requests: loading a page of replies,
 * posting a reply, and liking a comment. Each method only adds AppHelper's user id or fixed
 * literals to the caller's arguments. It returns the Observable unchanged, so threading and error
 * handling stay with the caller.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: 回复评论Model
 */
public class ReplyCommentModel extends BaseModel implements ReplyCommentContract.Model {

    private Gson gson;
    private Application application;

    public ReplyCommentModel(IRepositoryManager repositoryManager, Gson gson,
                             Application application) {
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
    public Observable<ReplyCommentResult> fetchReplyComments(String cid, String total, String gameId, String page, String flag) {
        // The five caller values keep their order, followed by a fixed "1". total and page are
        // Strings, so the caller formats any numbers.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReplyComment(cid, total, gameId, page, flag, "1");
    }

    @Override
    public Observable<BaseResult> publishReply(String cid, String content, String gameId, String type, String userid, String pid, String appUserId, String timestamp, String sign, String sign_type, String share_pas, String sharecode) {
        // sign, sign_type and timestamp are taken from the caller rather than computed here.
        // AppHelper's user id is appended last as text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(cid, content, gameId, type, userid, pid, appUserId, timestamp, sign, sign_type, share_pas, sharecode, "" + AppHelper.getUserId());
    }

    @Override
    public Observable<BaseResult> likeComment(String cid, String userId) {
        // The caller's userId and AppHelper's user id are both sent; this model does not compare
        // them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(cid, userId, "" + AppHelper.getUserId(), "1");
    }
}
