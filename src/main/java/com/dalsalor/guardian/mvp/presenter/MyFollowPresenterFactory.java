/*
 * Produces MyFollowPresenter objects through Dagger's Factory interface. Six javax.inject.Provider
 * handles, starting with the IMyFollowModel provider, are stored by the constructor or the static
 * create method. get() then takes a value from each and passes them to the MyFollowPresenter
 * constructor. Nothing is resolved before get() is called.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.MyFollowContract.IMyFollowModel;
import com.dalsalor.guardian.mvp.contract.MyFollowContract.MyFollowModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyFollowPresenter} instances from the injected providers.
 */
public final class MyFollowPresenterFactory implements Factory<MyFollowPresenter> {
    /**
     * These six final providers are all the state held here; any sharing of dependencies across
     * presenters comes from the providers' own scoping.
     */
    private final Provider<IMyFollowModel> viewProvider;
    private final Provider<MyFollowModel2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers as supplied, with no calls and no null checks, so a null one fails only
     * when get() dereferences it.
     */
    public MyFollowPresenterFactory(
            Provider<IMyFollowModel> viewProvider,
            Provider<MyFollowModel2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.httpProvider = httpProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Providers are called left to right in argument order; if one throws, the later ones are
     * skipped and no presenter is returned.
     */
    @Override
    public MyFollowPresenter get() {
        // Every call produces a distinct MyFollowPresenter. The six values follow constructor
        // order: view slot, model slot, error handler, application, ImageLoader, AppManager.
        return new MyFollowPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static forwarder to the constructor with an identical parameter order and no further logic.
     */
    public static MyFollowPresenterFactory create(
            Provider<IMyFollowModel> viewProvider,
            Provider<MyFollowModel2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyFollowPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
