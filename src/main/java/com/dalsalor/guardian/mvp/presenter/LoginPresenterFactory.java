/*
 * Produces LoginPresenter objects for Dagger through its Factory interface. The constructor or the
 * static create method stores six javax.inject.Provider handles, and get() draws one value from
 * each and hands them to the LoginPresenter constructor. No provider is consulted before get()
 * runs, so the dependencies are resolved when a presenter is built, not when the factory is.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.login.LoginContractView;
import com.dalsalor.guardian.mvp.contract.login.LoginView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link LoginPresenter} instances from the injected providers.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * These final providers are the factory's only state. Whether two presenters share a
     * dependency is decided by each provider's own scoping, not by this class.
     */
    private final Provider<LoginContractView> viewProvider;
    private final Provider<LoginView> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without calling or null-checking them, so a null one fails with a
     * NullPointerException only once get() dereferences it.
     */
    public LoginPresenterFactory(
            Provider<LoginContractView> viewProvider,
            Provider<LoginView> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.httpProvider = httpProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in field order; if
     * one throws, the later ones are skipped and no presenter results.
     */
    @Override
    public LoginPresenter get() {
        // Each call builds a new presenter; nothing is cached, so two calls yield two distinct
        // instances. Argument order must match the LoginPresenter constructor, which takes the
        // view, then the contract model, error handler, application, ImageLoader and AppManager.
        return new LoginPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Forwards to the constructor with the same parameter order and adds no checks or caching.
     */
    public static LoginPresenterFactory create(
            Provider<LoginContractView> viewProvider,
            Provider<LoginView> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new LoginPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
