package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link WithdrawalsRecordPresenter} instances from the injected providers.
 */
public final class WithdrawalsRecordPresenterFactory implements Factory<WithdrawalsRecordPresenter> {
    /**
     * Providers are stored rather than resolved here, so each get() call draws fresh values from
     * them and the object graph can finish wiring before any presenter exists.
     */
    private final Provider<WithdrawalsListContract.Model> modelProvider;
    private final Provider<WithdrawalsListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers only; none is called before get().
     */
    public WithdrawalsRecordPresenterFactory(
            Provider<WithdrawalsListContract.Model> modelProvider,
            Provider<WithdrawalsListContract.View2> viewProvider,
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
     * Each get() calls all six providers again, so how the model, view and handler are shared
     * between presenters depends on how those providers are bound.
     */
    @Override
    public WithdrawalsRecordPresenter get() {
        // Each call builds a new presenter; nothing is cached. Argument order matches the
        // WithdrawalsRecordPresenter constructor: model, view, error handler, application, image loader and
        // app manager.
        return new WithdrawalsRecordPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point for the injection component; it only forwards to the constructor and
     * resolves no provider yet.
     */
    public static WithdrawalsRecordPresenterFactory create(
            Provider<WithdrawalsListContract.Model> modelProvider,
            Provider<WithdrawalsListContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        // Forwards to the constructor; every call returns a new factory.
        return new WithdrawalsRecordPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
