/*
 * Supplies MySharePresenter objects through Dagger's Factory interface. The constructor or the
 * static create method stores six providers, and get asks each provider for one value in a fixed
 * order and passes the results to the presenter constructor. Values are fetched on every get call,
 * not when the factory is built, so whether two presenters share a model or view depends on how
 * those providers are scoped, not on this class.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyShareContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MySharePresenter} instances from the injected providers.
 */
public final class MySharePresenterFactory implements Factory<MySharePresenter> {
    /**
     * All six providers are final and assigned once. They are read only inside get, so a provider
     * that cannot supply its value fails when a presenter is requested, not when the factory is
     * built.
     */
    private final Provider<MyShareContract.IMyShareModel> modelProvider;
    private final Provider<MyShareContract.MyShareContractModel> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MySharePresenterFactory(
            Provider<MyShareContract.IMyShareModel> modelProvider,
            Provider<MyShareContract.MyShareContractModel> viewProvider,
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
     * Implements Factory.get, which the injection code calls each time it needs a
     * MySharePresenter.
     */
    @Override
    public MySharePresenter get() {
        // Each call builds a new presenter; nothing is cached. Argument order matches the
        // MySharePresenter constructor: model, view, error handler, application, image loader and
        // app manager.
        return new MySharePresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor. It takes the providers in the same order and returns
     * a new factory on every call, so callers that want one factory must keep the returned
     * instance.
     */
    public static MySharePresenterFactory create(
            Provider<MyShareContract.IMyShareModel> modelProvider,
            Provider<MyShareContract.MyShareContractModel> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new MySharePresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
