package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for a forum post's detail: the post, its replies, following the poster, liking,
 * accepting an answer and closing a question. The view interface is named FriendsDetailModel2 by
 * its callers.
 */
public interface FriendsDetailContract {

    /**
     * Model side. Every argument is a String, so swapped arguments still compile and must follow
     * the declared order.
     */
    public interface FriendsDetailContractModel extends IModel {

        Observable<ForumDetailResult> fetchForumDetail(String fid, String gid, String curPage, String orderType);

        /**
         * followUser and unfollowUser take the same arguments; only the method chosen decides the
         * direction.
         */
        Observable<BaseResult> followUser(String followUid, String fid);

        Observable<BaseResult> unfollowUser(String followUid, String fid);

        Observable<BaseResult> thumbsUp(String pid, String fid, String flag);

        /**
         * Replies come ten to a page.
         */
        Observable<FriendsReplyListResult> fetchReplyList(String fid, String cid, String gid, String uid);

        Observable<BaseResult> acceptAnswer(String pid, String fid, String rid, String type);

        Observable<BaseResult> closeQuiz(String pid, String fid);
    }

    /**
     * View side. showDetail is its only callback, so this interface has no error or empty state.
     */
    public interface FriendsDetailModel2 extends IView {

        /** The post with its first page of replies. */
        void showDetail(ForumDetailResult.Data detail);
    }
}
