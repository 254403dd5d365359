package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the all-comments tab of a game. Note the inverted names, kept as their callers
 * write them: AllCommentContractView is the model side, AllCommentContractModel the view side.
 */
public interface AllCommentContract {

    /**
     * Model side.
     */
    public interface AllCommentContractView extends IModel {

        /**
         * One page of comments: page and sort are strings, status is the list filter ("0" for
         * all).
         */
        Observable<AllGameCommentResult> getAllComments(String gameId, String userId, String page, String sort, String status);

        /**
         * Likes (or un-likes) a comment for the given user.
         */
        Observable<BaseResult> likeComment(String userId, String commentId);

    }

    /**
     * View side, implemented by AllCommentFragment.
     */
    public interface AllCommentContractModel extends IView {

        /**
         * Carries a message text. Empty pages and the end of paging have their own argument-free
         * callbacks instead.
         */
        void showError(String message);

        /**
         * isRefresh replaces the list instead of appending to it; nextPage is the server's last
         * page number.
         */
        void showComments(List<CommentItem> list, boolean isRefresh, int nextPage);

        /**
         * Called when a page comes back empty.
         */
        void onEmptyLoaded();

        /**
         * Called when no further page can be loaded.
         */
        void showCommentsLoaded();

    }
}
