/*
 * Produces MainPresenter objects for Dagger through its Factory interface. Five
 * javax.inject.Provider handles are stored by the constructor or the static create method, and
 * get() takes one value from each and passes them to the MainPresenter constructor. No provider is
 * called before get(), so dependencies are resolved each time a presenter is built.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.MainContract.MainContractView;
import com.dalsalor.guardian.mvp.contract.MainContract.MainView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds {@link MainPresenter} instances from the injected providers.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * The five final providers are the only state here; whether presenters share an instance
     * depends on each provider's own scoping.
     */
    private final Provider<MainContractView> viewProvider;
    private final Provider<MainView> modelProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;


    /**
     * Keeps the providers as given, with no calls or null checks, so a null provider fails only
     * when get() dereferences it.
     */
    public MainPresenterFactory(
            Provider<MainContractView> viewProvider,
            Provider<MainView> modelProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;

        this.applicationProvider = applicationProvider;
        this.httpProvider = httpProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Arguments are evaluated left to right, so an exception from one provider stops the later
     * ones and no presenter is built.
     */
    @Override
    public MainPresenter get() {
        // A new MainPresenter on every call. The order view, model, application, ImageLoader, AppManager must match
        // the constructor; swapping the two framework-typed slots would fail to compile only if
        // their types differ.
        return new MainPresenter(viewProvider.get(),
                modelProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static forwarder to the constructor with the same parameter order and no extra logic.
     */
    public static MainPresenterFactory create(
            Provider<MainContractView> viewProvider,
            Provider<MainView> modelProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MainPresenterFactory(
                viewProvider,
                modelProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
