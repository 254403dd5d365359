package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for a game's comment list and comment likes (GameCommentPresenter / GameCommentModel).
 */
public interface AllGameCommentContract {

    /**
     * Model side. Its fetch takes no sort argument, so callers cannot change the sort value the
     * model fixes.
     */
    public interface Model extends IModel {

        /**
         * Sends the values in the positions GongLueModel and CommentsModel use for the same
         * request (game, user, page, ..., status), with the sort fixed at "0" by the model.
         */
        Observable<AllGameCommentResult> fetchGameComments(String gameId, String userId, String page, String status);

        /**
         * Likes a comment: userId first, then the comment id.
         */
        Observable<BaseResult> submitUpvote(String userId, String commentId);

    }

    /**
     * View side. Of its four callbacks, only showError carries text.
     */
    public interface View2 extends IView {

        void showError(String message);

        /**
         * loadMore tells the view to append the comments instead of replacing the list.
         */
        void showComments(List<AllGameCommentResult.Result.Comment> comments, boolean loadMore);

        /**
         * Takes no arguments. It is separate from showLoadError, which covers a failed request
         * rather than an empty result.
         */
        void showEmpty();

        /**
         * Called when the request itself failed.
         */
        void showLoadError();

    }
}
