/*
 * Produces MyFollowGamePresenter objects through Dagger's Factory interface. The constructor or
 * the static create method stores six javax.inject.Provider handles, beginning with the
 * IMyFollowGameModel provider. get() pulls one value from each and passes them to the
 * MyFollowGamePresenter constructor. No provider is called before get() runs, so dependencies are
 * resolved per presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.MyFollowGameContract.IMyFollowGameModel;
import com.dalsalor.guardian.mvp.contract.MyFollowGameContract.MyFollowGameModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyFollowGamePresenter} instances from the injected providers.
 */
public final class MyFollowGamePresenterFactory implements Factory<MyFollowGamePresenter> {
    /**
     * The final providers form the only state; whether two presenters share an instance is decided
     * by each provider's scoping, not by this class.
     */
    private final Provider<IMyFollowGameModel> viewProvider;
    private final Provider<MyFollowGameModel2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns each provider directly, neither calling nor null-checking it; a null provider shows
     * up as a NullPointerException only inside get().
     */
    public MyFollowGamePresenterFactory(
            Provider<IMyFollowGameModel> viewProvider,
            Provider<MyFollowGameModel2> modelProvider,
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
     * Java evaluates the arguments left to right, so providers are asked in field order, and an
     * exception from any of them leaves the rest uncalled.
     */
    @Override
    public MyFollowGamePresenter get() {
        // Builds a new MyFollowGamePresenter for every call. Argument order must match the
        // constructor: view slot, model slot, error handler, application, ImageLoader, AppManager.
        return new MyFollowGamePresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Equivalent to the constructor, with the same parameter order and no extra checks or caching.
     */
    public static MyFollowGamePresenterFactory create(
            Provider<IMyFollowGameModel> viewProvider,
            Provider<MyFollowGameModel2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyFollowGamePresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
