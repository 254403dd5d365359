/*
 * Supplies PtbPayPresenter objects through Dagger's Factory interface. Six providers are stored by
 * the constructor or by the static create method and are never replaced. get turns them into
 * values one at a time, model through app manager, and builds the presenter with them. Because
 * values are obtained per call, whether presenters share a model, view or helper object follows
 * from the providers' scoping.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PtbPayContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link PtbPayPresenter} instances from the injected providers.
 */
public final class PtbPayPresenterFactory implements Factory<PtbPayPresenter> {
    /**
     * Final fields written once in the constructor. Only get reads them, so a provider that cannot
     * deliver fails at presenter creation time.
     */
    private final Provider<PtbPayContract.IPtbPayModel> modelProvider;
    private final Provider<PtbPayContract.PtbPayContractModel> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PtbPayPresenterFactory(
            Provider<PtbPayContract.IPtbPayModel> modelProvider,
            Provider<PtbPayContract.PtbPayContractModel> viewProvider,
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
     * Factory.get implementation, called by the injection code whenever a PtbPayPresenter must be
     * supplied.
     */
    @Override
    public PtbPayPresenter get() {
        // Each call builds a new presenter; nothing is cached. Argument order matches the
        // PtbPayPresenter constructor: model, view, error handler, application, image loader and
        // app manager.
        return new PtbPayPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static alternative to the constructor with the same parameter order. Each call returns a
     * separate factory around the given providers.
     */
    public static PtbPayPresenterFactory create(
            Provider<PtbPayContract.IPtbPayModel> modelProvider,
            Provider<PtbPayContract.PtbPayContractModel> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new PtbPayPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
