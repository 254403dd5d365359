/*
 * Holds what a friend-content page presenter is built with. The model and view go to
 * BasePresenter, while the error handler, application, image loader and app manager stay in this
 * class's own fields until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyFriendsContentContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the friend content page. Its model makes no requests, so it only holds the
 * injected references until onDestroy.
 */
public class MyFriendsContentPresenter extends BasePresenter<MyFriendsContentContract.IMyFriendsContentModel, MyFriendsContentContract.MyFriendsContentModel2> {
    /**
     * Set only by the constructor and reset to null in onDestroy, so any code that uses these
     * fields after destruction sees null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MyFriendsContentPresenter(MyFriendsContentContract.IMyFriendsContentModel model, MyFriendsContentContract.MyFriendsContentModel2 rootView, RxErrorHandler handler,
                                     Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, while these fields are still set.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
