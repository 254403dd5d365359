package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for all the forum posts of one friend, with following and unfollowing that friend. The
 * view interface is named MyFriendAllContentModel2 by its callers.
 */
public interface MyFriendAllContentContract {

    public interface IMyFriendAllContentModel extends IModel {

        /**
         * Friend id first, then page and page size, all strings; a swapped pair still compiles.
         */
        Observable<MyFriendContentResult> getFriendForumList(String friendId, String page, String pageSize);

        /**
         * followUser and cancelFollowUser have the same signature, friend id then cancel; keep
         * that order when calling either.
         */
        Observable<BaseResult> followUser(String friendId, String cancel);

        Observable<BaseResult> cancelFollowUser(String friendId, String cancel);
    }

    public interface MyFriendAllContentModel2 extends IView {

        /**
         * The whole page result is handed over (the entity exposes no item list yet); refresh says
         * whether it replaces the list or is appended to it.
         */
        void showFriendContent(MyFriendContentResult result, boolean refresh);

        /**
         * Carries the text to show; onLoadFailed below takes none.
         */
        void showError(String message);

        void onLoadFailed();
    }
}
