/*
 * Presenter for a screen whose contract declares no calls. It only stores the error handler,
 * application, image loader and app manager passed in at construction, and clears them in
 * onDestroy().
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PlaceholderContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the charge placeholder screen. The contract has no calls, so it only holds the
 * injected collaborators and releases them on teardown.
 */
public class ChargePresenter extends BasePresenter<PlaceholderContract.Model, PlaceholderContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ChargePresenter(PlaceholderContract.Model model, PlaceholderContract.View2 rootView,
                           RxErrorHandler handler, Application application,
                           com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base presenter teardown first, then nulls the four stored references; nothing in
     * this class reads them afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
