/*
 * Supplies PrivateServerPresenter objects through Dagger's Factory interface. The six providers
 * passed to the constructor or to create are stored as they are. Only get resolves them, taking
 * one value from each in constructor order and passing it to the presenter. Since values are
 * fetched per call, presenters share a model, view or helper object only if the matching provider
 * returns the same instance each time.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.PrivateServerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link PrivateServerPresenter} instances from the injected providers.
 */
public final class PrivateServerPresenterFactory implements Factory<PrivateServerPresenter> {
    /**
     * Final and set in the constructor only. Reading happens in get alone, so a provider that
     * fails does so at the moment a presenter is requested.
     */
    private final Provider<PrivateServerContract.IPrivateServerModel> modelProvider;
    private final Provider<PrivateServerContract.PrivateServerContractModel> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PrivateServerPresenterFactory(
            Provider<PrivateServerContract.IPrivateServerModel> modelProvider,
            Provider<PrivateServerContract.PrivateServerContractModel> viewProvider,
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
     * Factory.get implementation through which the injector obtains each PrivateServerPresenter.
     */
    @Override
    public PrivateServerPresenter get() {
        // Each call builds a new presenter; the argument order is the presenter constructor's:
        // model, view, error handler, application, image loader, app manager.
        return new PrivateServerPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static form of the constructor with an identical parameter list and order. Each call creates
     * a new factory around the given providers.
     */
    public static PrivateServerPresenterFactory create(
            Provider<PrivateServerContract.IPrivateServerModel> modelProvider,
            Provider<PrivateServerContract.PrivateServerContractModel> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new PrivateServerPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
