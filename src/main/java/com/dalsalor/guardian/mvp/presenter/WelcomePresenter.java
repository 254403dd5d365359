package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter with no requests of its own; it only holds the injected collaborators and releases
 * them on teardown.
 */
public class WelcomePresenter extends BasePresenter<EmptyContract.Model, EmptyContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.a.c_2 repositoryManager;
    private com.jess.arms.b.d appManager;

    public WelcomePresenter(EmptyContract.Model model, EmptyContract.View2 rootView,
                            RxErrorHandler handler, Application application,
                            com.jess.arms.http.a.c_2 repositoryManager, com.jess.arms.b.d appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.appManager = appManager;
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
