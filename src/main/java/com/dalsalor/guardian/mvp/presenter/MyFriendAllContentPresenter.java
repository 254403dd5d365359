package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyFriendAllContentContract;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for all the forum posts of one friend: loads them page by page and follows or
 * unfollows that friend.
 */
public class MyFriendAllContentPresenter extends FollowActionPresenter<MyFriendAllContentContract.IMyFriendAllContentModel, MyFriendAllContentContract.MyFriendAllContentModel2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MyFriendAllContentPresenter(MyFriendAllContentContract.IMyFriendAllContentModel model, MyFriendAllContentContract.MyFriendAllContentModel2 rootView, RxErrorHandler handler,
                                       Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads one page of a friend's forum posts. The page result goes to the view whole, with
     * refresh handed back.
     */
    public void loadFriendContent(String friendId, String page, String pageSize, final boolean refresh) {
        // Only the friend's id is sent with the page; the logged-in user id is not part of this
        // request. No retry, so one failure reaches onLoadFailed.
        mModel.getFriendForumList(friendId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyFriendContentResult>() {
                    @Override
                    public void accept(MyFriendContentResult result) throws Exception {
                        // Any code other than 0 shows the server message and skips
                        // showFriendContent.
                        if (result.getCode() == 0) {
                            // The whole result is passed with no empty check, so an empty page
                            // reaches the view, which must handle it itself.
                            mRootView.showFriendContent(result, refresh);
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view may already be detached when a network error arrives.
                        if (mRootView != null) {
                            mRootView.onLoadFailed();
                        }
                    }
                });
    }

    /**
     * Follows a friend on behalf of the logged-in user.
     */
    public void followUser(String friendId) {
        // No request is made and no user id is read unless checkAction accepts the friend id.
        if (checkAction(friendId)) {
            String uid = GuardianApplication.getUserData().getId();
            showActionResult(mModel.followUser(uid, friendId));
        }
    }

    /**
     * Unfollows a friend on behalf of the logged-in user.
     */
    public void cancelFollowUser(String friendId) {
        if (checkAction(friendId)) {
            String uid = GuardianApplication.getUserData().getId();
            showActionResult(mModel.cancelFollowUser(uid, friendId));
        }
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        // Base teardown first, then the helper references are dropped so they can be collected.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
