/*
 * Holds the framework helpers for the welcome screen and releases them on destroy; it defines no
 * requests, and its EmptyContract model and view go straight to BasePresenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelcomePresenter extends BasePresenter<EmptyContract.Model, EmptyContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public WelcomePresenter(EmptyContract.Model model, EmptyContract.View2 rootView,
                            RxErrorHandler handler, Application application,
                            com.jess.arms.http.imageloader.ImageLoader repositoryManager, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown, then nulls each helper so the presenter keeps no reference to the
     * Application or the managers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
