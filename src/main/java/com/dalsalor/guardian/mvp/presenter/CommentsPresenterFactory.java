/*
 * Dagger factory that builds CommentsPresenter, the presenter behind GameCommentListContract. It
 * holds six providers set once in the constructor. Each get() draws one value from every provider
 * and feeds them, in order, into the presenter's constructor. No other state is kept, and create()
 * is a static equivalent of calling the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link CommentsPresenter} instances from the injected providers. Nothing is cached here; a
 * new presenter is made on every get().
 */
public final class CommentsPresenterFactory implements Factory<CommentsPresenter> {
    /**
     * Provider of the list contract's model; the model is looked up only when get() builds a
     * presenter.
     */
    private final Provider<GameCommentListContract.Model> modelProvider;
    private final Provider<GameCommentListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Saves the provider references without invoking them, so constructing the factory resolves no
     * dependency; a null provider fails only at get(), with a NullPointerException.
     */
    public CommentsPresenterFactory(
            Provider<GameCommentListContract.Model> modelProvider,
            Provider<GameCommentListContract.View2> viewProvider,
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
     * With left-to-right argument evaluation the providers are called in declaration order, model
     * first; if one throws, the exception propagates and no presenter is created.
     */
    @Override
    public CommentsPresenter get() {
        // Argument order follows the CommentsPresenter constructor.
        return new CommentsPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static twin of the constructor with identical parameter order; the distinct Provider type
     * arguments let the compiler reject a swapped argument.
     */
    public static CommentsPresenterFactory create(
            Provider<GameCommentListContract.Model> modelProvider,
            Provider<GameCommentListContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new CommentsPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
