/*
 * Supplies HomePresenter instances to Dagger by wrapping the providers of the six values its
 * constructor needs. Building the factory, through the constructor or create(), only records the
 * providers. get() is the one place they are resolved, and it builds a new presenter on every
 * call. The factory holds no mutable state, so repeated get() calls differ only in what the
 * providers themselves return.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.HomeContract.HomeModelContract;
import com.dalsalor.guardian.mvp.contract.HomeContract.HomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link HomePresenter} instances from the injected providers.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
    /**
     * All six references are final and set only in the constructor, so the providers a factory
     * uses cannot be swapped after it is built.
     */
    private final Provider<HomeModelContract> modelProvider;
    private final Provider<HomeView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public HomePresenterFactory(
            Provider<HomeModelContract> modelProvider,
            Provider<HomeView> viewProvider,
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

    /**
     * Arguments are evaluated left to right, so the model provider is asked first and the app
     * manager provider last. If any provider throws, get() throws and no presenter is created.
     */
    @Override
    public HomePresenter get() {
        // Each call builds a new presenter; the argument order is the presenter constructor's:
        // model, view, error handler, application, image loader, app manager.
        return new HomePresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point equal to calling the constructor with the same arguments; it resolves
     * nothing, so calling it only allocates the factory.
     */
    public static HomePresenterFactory create(
            Provider<HomeModelContract> modelProvider,
            Provider<HomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new HomePresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
