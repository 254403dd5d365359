package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the list of games the user follows, with following and unfollowing a game. The view
 * interface is named MyFollowGameModel2 by its callers.
 */
public interface MyFollowGameContract {

    /**
     * Model side. Every argument is a String, so page numbers are converted by the caller.
     */
    public interface IMyFollowGameModel extends IModel {

        Observable<FollowGameListResult> getFollowGameList(String page, String pageSize);

        /**
         * Same name as GameInfoContractModel.changeGameFollow, but this one takes a game type and
         * a cancel string rather than a user id and an op string.
         */
        Observable<BaseResult> changeGameFollow(String gameId, String gameType, String cancel);
    }

    public interface MyFollowGameModel2 extends IView {

        /**
         * refresh says whether the items replace the list or are appended to it.
         */
        void showFollowGames(List<FollowGameListResult.Result.GameMessage> games, boolean refresh);

        void showEmpty();

        void showError(String message);

        /**
         * Takes no message, unlike showError, so the view supplies its own text.
         */
        void onLoadFailed();
    }
}
