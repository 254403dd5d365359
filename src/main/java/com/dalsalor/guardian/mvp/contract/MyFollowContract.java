package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the list of users the user follows, with following and unfollowing. The view
 * interface is named MyFollowModel2 by its callers.
 */
public interface MyFollowContract {

    public interface IMyFollowModel extends IModel {

        Observable<FollowListResult> getFollowList(String page, String pageSize);

        /**
         * Same signature as cancelFollowUser and as the pair in MyFansContract; only the method
         * name separates follow from unfollow.
         */
        Observable<BaseResult> followUser(String friendId, String cancel);

        Observable<BaseResult> cancelFollowUser(String friendId, String cancel);
    }

    public interface MyFollowModel2 extends IView {

        /**
         * The whole page result is handed over (the entity exposes no item list yet); refresh says
         * whether it replaces the list or is appended to it.
         */
        void showFollowList(FollowListResult result, boolean refresh);

        /**
         * showError carries text, onLoadFailed none. Unlike the fans list, there is no empty-state
         * callback here.
         */
        void showError(String message);

        void onLoadFailed();
    }
}
