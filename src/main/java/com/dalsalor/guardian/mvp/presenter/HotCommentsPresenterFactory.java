/*
 * Lets Dagger obtain HotCommentsPresenter objects through the single get() of Factory. Creating
 * the factory, by constructor or by create(), calls no provider. All six providers are resolved
 * together inside get(), and apart from the providers the factory keeps no state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HotCommentsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HotCommentsPresenter from the injected providers, in its constructor's order.
 */
public final class HotCommentsPresenterFactory implements Factory<HotCommentsPresenter> {
    /**
     * The model and view fields use HotCommentsContract's nested interface types; get() compiles
     * only while these match the presenter constructor's first two parameters.
     */
    private final Provider<HotCommentsContract.HotCommentsModelContract> modelProvider;
    private final Provider<HotCommentsContract.HotCommentsView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public HotCommentsPresenterFactory(Provider<HotCommentsContract.HotCommentsModelContract> modelProvider, Provider<HotCommentsContract.HotCommentsView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public HotCommentsPresenter get() {
        // Arguments are evaluated left to right, so the providers are queried from model to app
        // manager. An exception from any of them ends get() before the presenter constructor runs.
        return new HotCommentsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Same parameters and order as the constructor, which it simply calls; no provider is touched
     * until get().
     */
    public static HotCommentsPresenterFactory create(Provider<HotCommentsContract.HotCommentsModelContract> modelProvider, Provider<HotCommentsContract.HotCommentsView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new HotCommentsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
