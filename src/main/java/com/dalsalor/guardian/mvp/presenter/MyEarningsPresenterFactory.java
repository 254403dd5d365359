/*
 * Builds MyEarningsPresenter objects through Dagger's Factory interface. The constructor or the
 * static create method stores six javax.inject.Provider handles, and get() draws a value from each
 * and supplies them to the MyEarningsPresenter constructor. No provider is consulted until get()
 * runs.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.MyEarningsContract.MyEarningsView;
import com.dalsalor.guardian.mvp.contract.MyEarningsContract.MyEarningsView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyEarningsPresenter} instances from the injected providers.
 */
public final class MyEarningsPresenterFactory implements Factory<MyEarningsPresenter> {
    /**
     * The six final providers are the only state. Whether presenters share a dependency instance
     * is settled by each provider's own scoping, not here.
     */
    private final Provider<MyEarningsView> viewProvider;
    private final Provider<MyEarningsView2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers exactly as passed, with no calls or null checks; a null provider
     * surfaces only as a NullPointerException in get().
     */
    public MyEarningsPresenterFactory(
            Provider<MyEarningsView> viewProvider,
            Provider<MyEarningsView2> modelProvider,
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
     * Providers are queried in left-to-right argument order; if one throws, the remaining ones are
     * not called and the exception propagates.
     */
    @Override
    public MyEarningsPresenter get() {
        // Constructs a new MyEarningsPresenter per call, no caching. The order view, model, error
        // handler, application, ImageLoader, AppManager mirrors the constructor and must change with it.
        return new MyEarningsPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point that forwards to the constructor in the same parameter order and adds
     * nothing else.
     */
    public static MyEarningsPresenterFactory create(
            Provider<MyEarningsView> viewProvider,
            Provider<MyEarningsView2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyEarningsPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
