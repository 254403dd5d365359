/*
 * Serves KaiFuPresenter objects to Dagger through the Factory interface, holding the providers of
 * the six values the presenter constructor needs. The providers are captured once, at construction
 * or through create(), and are used only when get() runs. So a binding that is absent or that
 * fails shows up when a presenter is created, not when the factory is made.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.KaiFuContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link KaiFuPresenter} instances from the injected providers. Nothing is cached here; a
 * new presenter is made on every get().
 */
public final class KaiFuPresenterFactory implements Factory<KaiFuPresenter> {
    /**
     * The model and view fields are typed with KaiFuContract's nested KaiFuModelContract and
     * KaiFuView, matching the presenter constructor's first two parameters.
     */
    private final Provider<KaiFuContract.KaiFuModelContract> modelProvider;
    private final Provider<KaiFuContract.KaiFuView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public KaiFuPresenterFactory(
            Provider<KaiFuContract.KaiFuModelContract> modelProvider,
            Provider<KaiFuContract.KaiFuView> viewProvider,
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
     * Each provider is called exactly once per get(), left to right. Whether the same model or
     * view object comes back across calls depends on the provider, not on this factory.
     */
    @Override
    public KaiFuPresenter get() {
        // Argument order follows the KaiFuPresenter constructor.
        return new KaiFuPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static counterpart to the constructor with the same parameter order. A null provider is
     * accepted here and fails only when get() calls it.
     */
    public static KaiFuPresenterFactory create(
            Provider<KaiFuContract.KaiFuModelContract> modelProvider,
            Provider<KaiFuContract.KaiFuView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new KaiFuPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
