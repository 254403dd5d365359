package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the forum (friend circle) search: the post list, following and unfollowing a user,
 * and liking a post. The model interface is named FriendsSearchModel2 by its callers.
 */
public interface FriendsSearchContract {

    public interface FriendsSearchModel2 extends IModel {

        /**
         * isEssence is not sent; the fixed os value "1" goes in its place.
         */
        Observable<FriendsResult> fetchForumList(String fid, String gid, String repliesCount, boolean isEssence, String sortBy, String filterBy, String page);

        /**
         * Follow and unfollow share the same argument list; the method chosen, not an argument,
         * sets the direction.
         */
        Observable<BaseResult> followUser(String followUid, String fid);

        Observable<BaseResult> unfollowUser(String followUid, String fid);

        Observable<BaseResult> thumbsUp(String pid, String fid, String flag);
    }

    public interface FriendsSearchView extends IView {

        /**
         * loadMore is handed back as the caller passed it; the list may be empty when the search
         * found nothing.
         */
        void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean loadMore);

        /**
         * showEmpty and showLoadError take no message; of these three, only showError carries
         * text.
         */
        void showEmpty();

        void showError(String message);

        void showLoadError();
    }
}
