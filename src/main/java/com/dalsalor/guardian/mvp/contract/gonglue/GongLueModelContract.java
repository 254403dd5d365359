package com.dalsalor.guardian.mvp.contract.gonglue;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the GongLue comment list: one page of a game's comments, and comment likes.
 */
public interface GongLueModelContract extends IModel {

    /**
     * gamID, userID, page, sort (pageSize position) and the status filter (type), all strings.
     */
    Observable<AllGameCommentResult> getAllGameComments(String gamID, String userID, String page, String pageSize, String type);

    /**
     * Likes a comment: the user id first, then the comment id.
     */
    Observable<BaseResult> setUpvote2(String userID, String cid);

}
