/*
 * Adapts six dependency providers into one provider of GoodsPresenter, in the form Dagger's
 * Factory interface asks for. The constructor and the static create() only store the providers and
 * call none of them, so nothing is resolved while the factory is built. Each get() then pulls one
 * value from every provider and passes the values into the presenter constructor. No field changes
 * after construction, so one factory can serve any number of get() calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.GoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link GoodsPresenter} instances from the injected providers.
 */
public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
    /**
     * Each provider field is final and is not null-checked; a null provider passed in is noticed
     * only as a NullPointerException when get() calls it.
     */
    private final Provider<GoodsContract.Model> modelProvider;
    private final Provider<GoodsContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public GoodsPresenter_Factory(
            Provider<GoodsContract.Model> modelProvider,
            Provider<GoodsContract.View> viewProvider,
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
     * Java evaluates the arguments left to right, so the providers are asked in the listed order.
     * That order matters only if one provider's get() relies on another having run first.
     */
    @Override
    public GoodsPresenter get() {
        // Each call builds a new presenter; the argument order is the presenter constructor's:
        // model, view, error handler, application, image loader, app manager.
        return new GoodsPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same parameter list; it adds no checks or
     * caching, so two calls give two separate factories sharing the same providers.
     */
    public static GoodsPresenter_Factory create(
            Provider<GoodsContract.Model> modelProvider,
            Provider<GoodsContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new GoodsPresenter_Factory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
