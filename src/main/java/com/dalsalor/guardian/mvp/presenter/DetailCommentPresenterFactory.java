/*
 * Dagger factory for DetailCommentPresenter over GameCommentContract. It stores six providers and
 * on each get() resolves all of them to call the presenter's constructor. The static create()
 * simply calls the constructor, and the final provider fields are the only state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DetailCommentPresenter from the injected providers, in its constructor's order.
 */
public final class DetailCommentPresenterFactory implements Factory<DetailCommentPresenter> {
    /**
     * Provider of the GameCommentContract model, resolved only inside get() and not at factory
     * construction.
     */
    private final Provider<GameCommentContract.Model> modelProvider;
    private final Provider<GameCommentContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns the providers without calling them, so nothing is resolved yet; a null provider
     * fails with a NullPointerException only when get() runs.
     */
    public DetailCommentPresenterFactory(Provider<GameCommentContract.Model> modelProvider, Provider<GameCommentContract.View2> viewProvider,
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
    public DetailCommentPresenter get() {
        // Left-to-right evaluation queries modelProvider first and appManagerProvider last; if any
        // provider throws, no presenter is returned.
        return new DetailCommentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    public static DetailCommentPresenterFactory create(Provider<GameCommentContract.Model> modelProvider, Provider<GameCommentContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Same parameters as the constructor; since every Provider has its own type argument, a
        // swapped pair is rejected by the compiler.
        return new DetailCommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
