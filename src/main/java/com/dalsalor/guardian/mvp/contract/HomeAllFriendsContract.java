package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the forum (friend circle) tabs of the home screen: the post list, following and
 * unfollowing a user, and liking a post.
 */
public interface HomeAllFriendsContract {

    public interface Model extends IModel {

        /**
         * refreshTime is not sent; the fixed os value "1" goes in its place.
         */
        Observable<FriendsResult> getForumList2(String cid, String gameId, String type, boolean refreshTime, String page, String pageSize, String sortType);

        /**
         * followUser and cancelUserFollow2 take identical arguments; only the method called
         * decides follow or unfollow.
         */
        Observable<BaseResult> followUser(String objuserid, String follow);

        Observable<BaseResult> cancelUserFollow2(String objuserid, String follow);

        /**
         * Three String arguments in a fixed order: postid, objuserid, then type.
         */
        Observable<BaseResult> thumbsUp(String postid, String objuserid, String type);
    }

    public interface View extends IView {

        /**
         * refresh is handed back as the caller passed it; the list may be empty when the forum has
         * no posts.
         */
        void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean refresh);

        /**
         * showEmpty and showLoadError carry no text; only showError does.
         */
        void showEmpty();

        void showError(String message);

        void showLoadError();
    }
}
