package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for writing a game comment (review) with ratings and optional images.
 */
public interface CommentContract {

    /**
     * Every argument except images is a String, so a swapped pair still compiles. Keep the
     * declared order when calling.
     */
    public interface Model extends IModel {

        /**
         * Posts one comment. The six rating values and the content are sent as strings; images
         * holds the local paths of the pictures to attach, and may be empty.
         */
        Observable<BaseResult> submitComment(String userId, String gameId, String cid, String gameName,
                                             String commitType, String content, String operatePlatform,
                                             String gameEmbodiment, String gameFlow, String gamePlay,
                                             String vision, String storyline, List<String> images);

    }

    public interface View2 extends IView {

        /**
         * Receives plain message text. It is separate from showCommitResult, which gets the
         * server's data and message.
         */
        void toastMessage(String message);

        /**
         * Turns the submit button off while a comment is being sent, and back on afterwards.
         */
        void setCommitEnabled(boolean enabled);

        /**
         * Called on success with the server's data and message.
         */
        void showCommitResult(String data, String msg);

    }
}
