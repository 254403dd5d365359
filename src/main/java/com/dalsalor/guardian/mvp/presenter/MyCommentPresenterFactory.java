/*
 * Creates MyCommentPresenter objects through Dagger's Factory interface. Six javax.inject.Provider
 * handles are stored by the constructor or the static create method, then get() reads one value
 * from each and hands them to the MyCommentPresenter constructor. No provider is touched until
 * get() is called.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyCommentPresenter} instances from the injected providers.
 */
public final class MyCommentPresenterFactory implements Factory<MyCommentPresenter> {
    /**
     * The final providers are the factory's entire state; any sharing of dependencies between
     * presenters comes from each provider's own scoping.
     */
    private final Provider<MyCommentView> viewProvider;
    private final Provider<MyCommentView2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Takes the providers as they are, without invoking or null-checking them, so a null provider
     * shows up as a NullPointerException inside get().
     */
    public MyCommentPresenterFactory(
            Provider<MyCommentView> viewProvider,
            Provider<MyCommentView2> modelProvider,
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
     * Arguments are evaluated left to right, so providers are called in field order; an exception
     * from one skips the remaining calls and no presenter is built.
     */
    @Override
    public MyCommentPresenter get() {
        // A fresh MyCommentPresenter on each call. The six arguments are passed in constructor
        // order: view, second contract type, error handler, application, ImageLoader, AppManager.
        return new MyCommentPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Delegates straight to the constructor with the same parameter order, with no validation or
     * caching.
     */
    public static MyCommentPresenterFactory create(
            Provider<MyCommentView> viewProvider,
            Provider<MyCommentView2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyCommentPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
