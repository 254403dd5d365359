/*
 * Pairs a Model that submits a comment or fetches pages of a game's comments with a View2 that
 * shows or appends comment items and learns when a refresh ends.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface GameCommentListContract {

    public interface Model extends IModel {

        Observable<BaseResult> submitComment(String userId, String gameId);

        /**
         * Paging values are passed as Strings in the order gameId, page, pageSize, which differs
         * from the game review contract.
         */
        Observable<AllGameCommentResult> fetchGameComments(String gameId, String page, String pageSize, String tempId,String appSource);

    }

    public interface View2 extends IView {

        void showGameComments(List<CommentItem> items,boolean isLoadMore);
	
	    void toastMessage(String s);
	
	    void onRefreshDone();

    }
}
