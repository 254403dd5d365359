package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the hot-comments list, its share link and the share-score reward.
 */
public interface HotCommentsContract {

    /**
     * Model side.
     */
    public interface HotCommentsModelContract extends IModel {

        /**
         * page is passed as a String, so callers convert the page number first.
         */
        Observable<HotCommentResult> getHotComments(String gameId, String page, boolean refeshTime);

        /**
         * Four String arguments in the order shareType, gameId, targetType, type; same shape as
         * MainContract's getShareLink3.
         */
        Observable<BaseResult> getShareLink2(String shareType, String gameId, String targetType, String type);

        /**
         * A signed share-score request.
         */
        Observable<BaseResult> shareScoreAdd2(String type, String appuserid, String phone);

    }

    /**
     * View side.
     */
    public interface HotCommentsView extends IView {

        /**
         * refresh replaces the list instead of appending to it.
         */
        void showComments(List<HotCommentResult.DataBeanX.DataBean> comments, boolean refresh);

        void showEmpty();

        void showError(String message);

        /**
         * Called when the request itself failed.
         */
        void showLoadFailed();

        /**
         * Receives the whole result; its data is the link.
         */
        void showShareLink(BaseResult result);

        /**
         * Takes only a data string, unlike showShareLink, which gets the whole result.
         */
        void showLikeResult(String data);

    }
}
