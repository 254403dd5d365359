package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyFansContract;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the user's fans list: loads it page by page and follows or unfollows a fan.
 */
public class MyFansPresenter extends FollowActionPresenter<MyFansContract.IMyFansModel, MyFansContract.MyFansModel2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * rootView is the MyFansModel2 view. The four helpers are held here and released in onDestroy.
     */
    public MyFansPresenter(MyFansContract.IMyFansModel model, MyFansContract.MyFansModel2 rootView, RxErrorHandler handler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads one page of the user's fans. refresh is handed back to the view with the list; an
     * empty page shows the empty view.
     */
    public void loadFansList(String page, String pageSize, final boolean refresh) {
        // No retry here: a single failed request goes straight to onLoadFailed.
        mModel.getFansList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansListResult>() {
                    @Override
                    public void accept(FansListResult result) throws Exception {
                        // Only code 0 counts as success; any other code shows the server message
                        // instead of a list.
                        if (result.getCode() == 0) {
                            // A null data wrapper, a null list and an empty list all end in
                            // showEmpty, so showFansList never gets an empty list, even on
                            // refresh.
                            if (result.getData() != null && result.getData().getData() != null
                                    && result.getData().getData().size() > 0) {
                                mRootView.showFansList(result.getData().getData(), refresh);
                            } else {
                                mRootView.showEmpty();
                            }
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
        // Nothing is sent unless checkAction accepts the id, and the user id is read only after
        // that check.
        if (checkAction(friendId)) {
            // Read on each call, so the request carries whoever is logged in at that moment.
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
        // Base teardown runs first. The fields are cleared afterwards so the helpers can be
        // collected even while this presenter is still referenced.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
