/*
 * Pairs a Model that submits a game comment or fetches pages of reviews, optionally by star level,
 * with a View2 that shows or appends review items and learns when loading ends.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface GameReviewContract {

    public interface Model extends IModel {

        Observable<BaseResult> submitGameComment(String userId, String gameId);

        /**
         * The order here is page, pageSize, gameId, unlike the comment list's gameId-first order;
         * all are Strings, so a swap compiles silently.
         */
        Observable<AllGameCommentResult> fetchGameReviews(String page, String pageSize, String gameId, String appSource, String starLevel);

    }

    public interface View2 extends IView {

        void showGameReviews(List<CommentItem> items,boolean isLoadMore);
	
	    void toastMessage(String s);
	
	    void onReviewsDone();

    }
}
