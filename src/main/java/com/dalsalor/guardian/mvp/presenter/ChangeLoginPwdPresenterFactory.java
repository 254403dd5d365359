/*
 * Dagger factory that builds a ChangeLoginPwdPresenter from providers for the generic-submit model
 * and view and the four shared framework objects. The providers are stored at construction and
 * each one is asked for a value only when get() runs. Every get() produces a separate presenter
 * instance.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link ChangeLoginPwdPresenter} instances from the injected providers.
 */
public final class ChangeLoginPwdPresenterFactory implements Factory<ChangeLoginPwdPresenter> {
    /**
     * Held as given; a null provider would only fail when get() calls it.
     */
    private final Provider<GenericSubmitContract.Model> modelProvider;
    private final Provider<GenericSubmitContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ChangeLoginPwdPresenterFactory(
            Provider<GenericSubmitContract.Model> modelProvider,
            Provider<GenericSubmitContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ChangeLoginPwdPresenter get() {
        // Each get() asks all six providers once, left to right, and returns a new presenter; no
        // instance is cached or reused between calls.
        return new ChangeLoginPwdPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    public static ChangeLoginPwdPresenterFactory create(
            Provider<GenericSubmitContract.Model> modelProvider,
            Provider<GenericSubmitContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static equivalent of the constructor; it forwards the providers in the same order
        // without checks.
        return new ChangeLoginPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
