/*
 * Dagger factory that stores six providers and, on each get(), pulls one value from every provider
 * and hands them to a new AllCommentPresenter. The public constructor and the static create() do
 * the same wiring, so callers may use either. The providers are only stored at construction and
 * are read inside get(), so the values a presenter receives are whatever the providers supply at
 * the moment get() is called.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link AllCommentPresenter} instances from the injected providers. Nothing is cached here; a
 * new presenter is made on every get().
 */
public final class AllCommentPresenterFactory implements Factory<AllCommentPresenter> {
    /**
     * The six providers are kept exactly as passed in; none is checked for null, so a null
     * provider only fails, with a NullPointerException, when get() calls it.
     */
    private final Provider<AllCommentContract.AllCommentContractView> modelProvider;
    private final Provider<AllCommentContract.AllCommentContractModel> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AllCommentPresenterFactory(
            Provider<AllCommentContract.AllCommentContractView> modelProvider,
            Provider<AllCommentContract.AllCommentContractModel> viewProvider,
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
     * Java evaluates the arguments left to right, so the providers are asked in the order written,
     * once each per get() call.
     */
    @Override
    public AllCommentPresenter get() {
        // Argument order follows the AllCommentPresenter constructor.
        return new AllCommentPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor: it takes the providers in the same order and adds no
     * checks or caching.
     */
    public static AllCommentPresenterFactory create(
            Provider<AllCommentContract.AllCommentContractView> modelProvider,
            Provider<AllCommentContract.AllCommentContractModel> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new AllCommentPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
