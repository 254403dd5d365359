package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GenericActionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link ChangePayPwdPresenter} instances from the injected providers.
 */
public final class ChangePayPwdPresenterFactory implements Factory<ChangePayPwdPresenter> {
    /**
     * Stored as providers; each value is drawn only when get() builds a presenter.
     */
    private final Provider<GenericActionContract.Model> modelProvider;
    private final Provider<GenericActionContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns the providers without calling them, so construction resolves nothing.
     */
    public ChangePayPwdPresenterFactory(
            Provider<GenericActionContract.Model> modelProvider,
            Provider<GenericActionContract.View2> viewProvider,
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

    @Override
    public ChangePayPwdPresenter get() {
        // Fresh presenter per call, nothing cached; arguments go in the ChangePayPwdPresenter
        // constructor order: model, view, error handler, application, image loader, app manager.
        return new ChangePayPwdPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point used by the component; forwards unchanged to the constructor and resolves
     * no provider.
     */
    public static ChangePayPwdPresenterFactory create(
            Provider<GenericActionContract.Model> modelProvider,
            Provider<GenericActionContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ChangePayPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
