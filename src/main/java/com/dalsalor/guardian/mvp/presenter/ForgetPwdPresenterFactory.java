/*
 * Hands Dagger a way to build ForgetPwdPresenter. The constructor keeps six providers, and every
 * get() draws a fresh value from each and calls the presenter's constructor, so nothing is reused
 * between calls unless a provider itself reuses it. create() only forwards to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ActionStatusContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link ForgetPwdPresenter} instances from the injected providers.
 */
public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
    /**
     * The model and view come from ActionStatusContract, whose Model and View2 types the presenter
     * uses to send the code and submit the reset.
     */
    private final Provider<ActionStatusContract.Model> modelProvider;
    private final Provider<ActionStatusContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ForgetPwdPresenterFactory(
            Provider<ActionStatusContract.Model> modelProvider,
            Provider<ActionStatusContract.View2> viewProvider,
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
    public ForgetPwdPresenter get() {
        // Arguments follow the presenter constructor's order: model, view, error handler,
        // application, image loader, app manager. All six types differ, so a reordering fails to
        // compile.
        return new ForgetPwdPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    public static ForgetPwdPresenterFactory create(
            Provider<ActionStatusContract.Model> modelProvider,
            Provider<ActionStatusContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ForgetPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
