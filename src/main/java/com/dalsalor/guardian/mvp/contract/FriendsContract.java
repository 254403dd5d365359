package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the forum (friend circle) of a game: its game types, the type the user picks and
 * the post list. The view interface is named FriendsModel2 by its callers; no presenter calls it
 * yet.
 */
public interface FriendsContract {

    /**
     * Model side. Apart from isEssence, every argument here is a String, so swapped arguments
     * still compile. Call sites must follow the declared order.
     */
    public interface FriendsContractModel extends IModel {

        Observable<GameTypeResult> fetchGameTypes(String gameId);

        Observable<BaseResult> selectGameType(String uid, String fid, String gid);

        /**
         * isEssence is not sent; the fixed os value "1" goes in its place.
         */
        Observable<FriendsResult> fetchForumList(String fid, String gid, String repliesCount, boolean isEssence, String sortBy, String filterBy, String page);
    }

    /**
     * Adds nothing to IView.
     */
    public interface FriendsModel2 extends IView {
    }
}
