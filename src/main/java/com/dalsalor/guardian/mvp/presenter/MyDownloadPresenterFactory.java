/*
 * Creates MyDownloadPresenter objects through Dagger's Factory interface. The constructor or the
 * static create method retains six javax.inject.Provider handles, and get() gathers one value from
 * each and passes them to the MyDownloadPresenter constructor. Dependencies are resolved per get()
 * call rather than at factory creation.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyDownloadPresenter} instances from the injected providers.
 */
public final class MyDownloadPresenterFactory implements Factory<MyDownloadPresenter> {
    /**
     * These final providers are all the state this class has; instance sharing across presenters
     * follows each provider's scoping.
     */
    private final Provider<MyDownloadView> viewProvider;
    private final Provider<MyDownloadView2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns the providers without calling them or checking for null, so a null provider only
     * fails once get() dereferences it.
     */
    public MyDownloadPresenterFactory(
            Provider<MyDownloadView> viewProvider,
            Provider<MyDownloadView2> modelProvider,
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
     * Java evaluates these arguments left to right, so a provider that throws stops the later
     * providers from being asked and no presenter is returned.
     */
    @Override
    public MyDownloadPresenter get() {
        // Each call yields a distinct MyDownloadPresenter. The argument sequence view, model,
        // error handler, application, ImageLoader, AppManager must match the presenter constructor exactly.
        return new MyDownloadPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Same as invoking the constructor directly: identical parameter order, no checks, no caching.
     */
    public static MyDownloadPresenterFactory create(
            Provider<MyDownloadView> viewProvider,
            Provider<MyDownloadView2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyDownloadPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
