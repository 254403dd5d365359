/*
 * Builds MyFansPresenter objects through Dagger's Factory interface. Six javax.inject.Provider
 * handles are kept by the constructor or by the static create method. get() takes one value from
 * each, starting with the IMyFansModel provider, and hands them to the MyFansPresenter
 * constructor. Resolution happens only inside get().
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.MyFansContract.IMyFansModel;
import com.dalsalor.guardian.mvp.contract.MyFansContract.MyFansModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyFansPresenter} instances from the injected providers.
 */
public final class MyFansPresenterFactory implements Factory<MyFansPresenter> {
    /**
     * These final providers are the factory's whole state; how dependencies are shared between
     * presenters depends on each provider's own scoping.
     */
    private final Provider<IMyFansModel> viewProvider;
    private final Provider<MyFansModel2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers unchanged, without invoking or null-checking them, so a null provider
     * fails only once get() calls it.
     */
    public MyFansPresenterFactory(
            Provider<IMyFansModel> viewProvider,
            Provider<MyFansModel2> modelProvider,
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
     * Arguments are evaluated left to right, so a throwing provider prevents the later ones from
     * being called and no presenter is built.
     */
    @Override
    public MyFansPresenter get() {
        // Each call creates a separate MyFansPresenter. Arguments go in constructor order: first
        // contract type, second contract type, error handler, application, ImageLoader, AppManager.
        return new MyFansPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Forwards to the constructor with an identical parameter order; no validation or caching is
     * added.
     */
    public static MyFansPresenterFactory create(
            Provider<IMyFansModel> viewProvider,
            Provider<MyFansModel2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyFansPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
