/*
 * Pairs a Model that likes a comment, fetches a page of replies or publishes a reply with a View2
 * that shows replies, toasts, waiting state, completion and a load failure. Replies have two entry
 * points: one taking the whole result, and one also taking whether another page may follow.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ReplyCommentContract {

    public interface Model extends IModel {

        Observable<BaseResult> likeComment(String id,String userId);

        Observable<ReplyCommentResult> fetchReplyComments(String userId, String gameId, String page, String pageSize,String tempId);

        /**
         * Twelve String parameters in a fixed order, including location, device and app fields;
         * the compiler cannot catch a misplaced argument.
         */
        Observable<BaseResult> publishReply(String userId, String gameId, String replyId, String contont, String contactType, String contact, String longitude, String dimension, String mode, String phoneType, String appVersion, String appSource);

    }

    public interface View2 extends IView {

        void showReplyComments(ReplyCommentResult result);

        void showReplyPage(ReplyCommentResult result, boolean canLoadMore);

        void toastMessage(String s);

        void startWaiting();

        void onReplyDone();

        /**
         * Called when loading the replies failed.
         */
        void showLoadFailed();
    }
}
