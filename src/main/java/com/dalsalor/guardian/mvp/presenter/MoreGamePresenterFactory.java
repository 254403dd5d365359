/*
 * Supplies MoreGamePresenter objects through Dagger's Factory interface. The constructor or the
 * static create method keeps six javax.inject.Provider handles, and get() asks each for a value
 * and feeds them to the MoreGamePresenter constructor. Dependencies are obtained only when get()
 * runs, not when the factory is created.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MoreGamePresenter} instances from the injected providers.
 */
public final class MoreGamePresenterFactory implements Factory<MoreGamePresenter> {
    /**
     * Six final providers form the whole state. Whether two presenters receive the same dependency
     * instance depends on how each provider is scoped.
     */
    private final Provider<MoreGameView> viewProvider;
    private final Provider<MoreGameView2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores each provider unchanged, without calling it or checking for null; a null provider
     * fails only when get() uses it.
     */
    public MoreGamePresenterFactory(
            Provider<MoreGameView> viewProvider,
            Provider<MoreGameView2> modelProvider,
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
     * Providers are invoked left to right in argument order; if one throws, the rest are not
     * called and no presenter is produced.
     */
    @Override
    public MoreGamePresenter get() {
        // Builds a new MoreGamePresenter per call, never reusing one. Argument order must stay
        // aligned with the constructor: view, model, error handler, application, ImageLoader, AppManager.
        return new MoreGamePresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor with identical parameter order; it adds no checks or
     * caching.
     */
    public static MoreGamePresenterFactory create(
            Provider<MoreGameView> viewProvider,
            Provider<MoreGameView2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MoreGamePresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
