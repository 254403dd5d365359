package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.HomeAllFriendsContract;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the forum (friend circle) tabs of the home screen: loads the post list and
 * follows, unfollows or likes on the user's behalf. Every result is delivered on the Android main
 * thread.
 */
public class HomeAllFriendsPresenter extends FollowActionPresenter<HomeAllFriendsContract.Model, HomeAllFriendsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * The four helpers are held here and released again in onDestroy.
     */
    public HomeAllFriendsPresenter(HomeAllFriendsContract.Model model, HomeAllFriendsContract.View rootView, RxErrorHandler rxErrorHandler,
                                   Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = rxErrorHandler;
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
    }

    /**
     * Loads one page of posts. refresh goes to the model and back to the view, so the view can tell
     * a reload from an appended page. Retries up to two more times, with no delay, on error.
     */
    public void loadForumList(String gameId, String type, String page, String pageSize, String sortType, final boolean refresh) {
        // The user id becomes a string through + "". The model takes refresh before page, unlike
        // this method's parameter order, so keep the two argument lists aligned when editing
        // either.
        mModel.getForumList2(AppHelper.getUserId() + "", gameId, type, refresh, page, pageSize, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FriendsResult>() {
                    @Override
                    public void accept(FriendsResult friendsResult) throws Exception {
                        // Only code 0 counts as success; any other code shows the server message
                        // instead of a list.
                        if (friendsResult.getCode() == 0) {
                            // A total of zero still calls showFriends with an empty list; a
                            // positive total with an empty page goes to showEmpty.
                            if (friendsResult.getData().getTotal() > 0) {
                                if (friendsResult.getData().getData() != null && friendsResult.getData().getData().size() > 0) {
                                    mRootView.showFriends(friendsResult.getData().getData(), refresh);
                                } else {
                                    mRootView.showEmpty();
                                }
                            } else {
                                // A new empty list is made on each call, so the view never shares
                                // one list across loads.
                                mRootView.showFriends(new ArrayList<FriendsResult.DataBeanX.DataBean>(), refresh);
                            }
                        } else {
                            mRootView.showError(friendsResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view may have been detached by the time the error arrives.
                        if (mRootView != null) {
                            mRootView.showLoadError();
                        }
                    }
                });
    }

    /**
     * Follows a user.
     */
    public void followUser(final String fid) {
        // checkAction gates each action below; when it refuses the id, no request is made and no
        // user id is read.
        if (checkAction(fid)) {
            String uid = GuardianApplication.getUserData().getId();
            showActionResult(mModel.followUser(uid, fid));
        }
    }

    /**
     * Unfollows a user.
     */
    public void cancelFollowUser(final String fid) {
        if (checkAction(fid)) {
            String uid = GuardianApplication.getUserData().getId();
            showActionResult(mModel.cancelUserFollow2(uid, fid));
        }
    }

    /**
     * Likes a post, with the fixed flag "1".
     */
    public void thumbsUp(final String fid) {
        if (checkAction(fid)) {
            String uid = GuardianApplication.getUserData().getId();
            // The like goes through the two-argument showActionResult with false, unlike follow
            // and unfollow.
            showActionResult(mModel.thumbsUp(uid, fid, "1"), false);
        }
    }

    /**
     * Drops the injected helpers after the base cleanup.
     */
    @Override
    public void onDestroy() {
        // Base teardown runs first. The fields are cleared afterwards so the helpers can be
        // collected even while this presenter is still referenced.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
