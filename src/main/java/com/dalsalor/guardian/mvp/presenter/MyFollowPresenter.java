package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyFollowContract;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the list of users the user follows: loads it page by page and follows or
 * unfollows a user.
 */
public class MyFollowPresenter extends FollowActionPresenter<MyFollowContract.IMyFollowModel, MyFollowContract.MyFollowModel2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MyFollowPresenter(MyFollowContract.IMyFollowModel model, MyFollowContract.MyFollowModel2 rootView, RxErrorHandler handler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads one page of the users the user follows. The page result goes to the view whole, with
     * refresh handed back.
     */
    public void loadFollowList(String page, String pageSize, final boolean refresh) {
        // Not retried; a failure goes straight to onLoadFailed.
        mModel.getFollowList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FollowListResult>() {
                    @Override
                    public void accept(FollowListResult result) throws Exception {
                        // Any code other than 0 shows the server message without calling
                        // showFollowList.
                        if (result.getCode() == 0) {
                            // The whole result is passed with no empty check, so an empty page
                            // reaches the view, which must handle it itself.
                            mRootView.showFollowList(result, refresh);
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
     * Follows a user on behalf of the logged-in user.
     */
    public void followUser(String friendId) {
        // No request is made and no user id is read unless checkAction accepts the id.
        if (checkAction(friendId)) {
            String uid = GuardianApplication.getUserData().getId();
            showActionResult(mModel.followUser(uid, friendId));
        }
    }

    /**
     * Unfollows a user on behalf of the logged-in user.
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
