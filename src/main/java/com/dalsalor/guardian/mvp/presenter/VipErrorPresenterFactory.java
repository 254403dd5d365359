/*
 * Supplies VipErrorPresenter objects to the injection graph, using an ApplicationSubmitContract
 * model and view. The factory keeps one provider for each of the six presenter constructor
 * arguments. Each get() asks all six providers for values and passes them to the presenter
 * constructor in the order it declares them. The constructor and the static create() take
 * identical parameters, and neither one touches the providers.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link VipErrorPresenter} instances from the injected providers.
 */
public final class VipErrorPresenterFactory implements Factory<VipErrorPresenter> {
    /**
     * Final provider fields, one per VipErrorPresenter constructor argument; get() reads each of
     * them once per presenter it builds.
     */
    private final Provider<ApplicationSubmitContract.Model> modelProvider;
    private final Provider<ApplicationSubmitContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only records the six providers; none is called, so constructing the factory has no effect
     * beyond holding these references.
     */
    public VipErrorPresenterFactory(
            Provider<ApplicationSubmitContract.Model> modelProvider,
            Provider<ApplicationSubmitContract.View2> viewProvider,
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
     * Provider calls happen left to right in argument order, starting with the model and ending
     * with the app manager; a provider that throws stops the build and the exception propagates
     * out of get().
     */
    @Override
    public VipErrorPresenter get() {
        // Each call builds a new presenter; nothing is cached. Argument order matches the
        // VipErrorPresenter constructor: model, view, error handler, application, image loader and
        // app manager.
        return new VipErrorPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Same parameters and order as the constructor, forwarded unchanged; it exists as a static way
     * to obtain the factory and performs no checks.
     */
    public static VipErrorPresenterFactory create(
            Provider<ApplicationSubmitContract.Model> modelProvider,
            Provider<ApplicationSubmitContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new VipErrorPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
