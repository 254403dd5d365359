/*
 * Supplies SetPayPasswordPresenter objects for dependency injection. The presenter is built on
 * SimpleRequestContract's model and view, and the factory keeps those two providers plus four
 * framework-service providers. None is called when the factory is made. Every get() asks each
 * provider once, in the order of SetPayPasswordPresenter's constructor, and returns a new
 * presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link SetPayPasswordPresenter} instances from the injected providers.
 */
public final class SetPayPasswordPresenterFactory implements Factory<SetPayPasswordPresenter> {
    /**
     * Typed by SimpleRequestContract, so the model bound for that contract is the one whose
     * submitRequest the presenter calls.
     */
    private final Provider<SimpleRequestContract.Model> modelProvider;
    private final Provider<SimpleRequestContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SetPayPasswordPresenterFactory(
            Provider<SimpleRequestContract.Model> modelProvider,
            Provider<SimpleRequestContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Stores without checks; a null provider fails at get() rather than here.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SetPayPasswordPresenter get() {
        // The arguments must keep the presenter constructor's order: model, view, error handler,
        // application, image loader, app manager.
        return new SetPayPasswordPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    public static SetPayPasswordPresenterFactory create(
            Provider<SimpleRequestContract.Model> modelProvider,
            Provider<SimpleRequestContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static alternative to the constructor, with identical parameters.
        return new SetPayPasswordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
