/*
 * Supplies UploadFriendsPresenter objects to the injection graph. The constructor keeps six
 * providers, one for each presenter constructor argument. Each get() pulls a value from every
 * provider and hands them to the presenter constructor in its own parameter order. create() is a
 * static shortcut to the same constructor with the same parameter list, so the two ways of
 * building the factory behave the same.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.FriendGameSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link UploadFriendsPresenter} instances from the injected providers.
 */
public final class UploadFriendsPresenterFactory implements Factory<UploadFriendsPresenter> {
    /**
     * Sources for the six presenter constructor arguments, kept final and read afresh on every
     * get(), so each presenter receives whatever its providers return at that moment.
     */
    private final Provider<FriendGameSettingContract.Model> modelProvider;
    private final Provider<FriendGameSettingContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without calling any of them; no presenter or dependency exists until
     * get() is first called.
     */
    public UploadFriendsPresenterFactory(
            Provider<FriendGameSettingContract.Model> modelProvider,
            Provider<FriendGameSettingContract.View2> viewProvider,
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
     * The arguments are evaluated left to right, so the model provider is asked first; if any
     * provider throws, no presenter is built and the exception leaves get().
     */
    @Override
    public UploadFriendsPresenter get() {
        // Each call builds a new presenter; the argument order is the presenter constructor's:
        // model, view, error handler, application, image loader, app manager.
        return new UploadFriendsPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Takes exactly the constructor's parameters in the same order and forwards them unchanged,
     * adding no validation.
     */
    public static UploadFriendsPresenterFactory create(
            Provider<FriendGameSettingContract.Model> modelProvider,
            Provider<FriendGameSettingContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new UploadFriendsPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
