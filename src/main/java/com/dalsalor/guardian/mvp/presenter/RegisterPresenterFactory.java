/*
 * Supplies RegisterPresenter objects for dependency injection from six stored providers. No
 * provider is called when the factory is made. Each get() asks every provider once and builds a
 * fresh presenter from the results. The model and view are typed by LoginContract, so the register
 * presenter is wired with the login contract's model and view. create and the public constructor
 * produce the same factory.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link RegisterPresenter} instances from the injected providers.
 */
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    /**
     * Typed by LoginContract rather than by a register-specific contract, so any model or view
     * bound here must satisfy those types.
     */
    private final Provider<LoginContract.Model> modelProvider;
    private final Provider<LoginContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public RegisterPresenterFactory(
            Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Only keeps the references; a null provider goes unnoticed until the first get().
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RegisterPresenter get() {
        // The provider order follows RegisterPresenter's constructor: model, view, error handler,
        // application, image loader, app manager.
        return new RegisterPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    public static RegisterPresenterFactory create(
            Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static counterpart of the constructor, with the same parameter order.
        return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
