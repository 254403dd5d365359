/*
 * Presenter that only wires dependencies: its constructor passes the model and view to the base
 * class and keeps four helper references. onDestroy runs the base cleanup before setting those
 * references to null. The class declares no request methods of its own.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateListContract2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RebateListNewPresenter extends BasePresenter<RebateListContract2.RebateListNewModel2,RebateListContract2.RebateListNewView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public RebateListNewPresenter(RebateListContract2.RebateListNewModel2 model, RebateListContract2.RebateListNewView rootView,
                         RxErrorHandler handler, Application application,
                         com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // The base class receives the model and view, which it exposes as mModel and mRootView.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        // Base cleanup comes first; the helpers are released after it.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
