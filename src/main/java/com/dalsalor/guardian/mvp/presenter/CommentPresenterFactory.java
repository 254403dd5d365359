/*
 * Dagger factory for CommentPresenter over CommentContract. It stores a model provider, a View2
 * provider and four shared framework providers (error handler, application, image loader, app
 * manager). It resolves all six together on each get() to construct the presenter. The static
 * create() and the public constructor are interchangeable ways to build the factory, and the final
 * provider fields are its only state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link CommentPresenter} instances from the injected providers. Nothing is cached here; a
 * new presenter is made on every get().
 */
public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    /**
     * Kept as a provider rather than a model instance, so the model is resolved per get() call and
     * not when the factory is made.
     */
    private final Provider<CommentContract.Model> modelProvider;
    private final Provider<CommentContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only assigns the fields; nothing is resolved yet, and a null provider surfaces as a
     * NullPointerException at the first get() rather than here.
     */
    public CommentPresenterFactory(
            Provider<CommentContract.Model> modelProvider,
            Provider<CommentContract.View2> viewProvider,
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
     * Arguments are evaluated left to right, so modelProvider is queried first and
     * appManagerProvider last; an exception from any provider leaves no presenter built.
     */
    @Override
    public CommentPresenter get() {
        // Argument order follows the CommentPresenter constructor.
        return new CommentPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Forwards its six arguments unchanged to the constructor; because every Provider type
     * argument differs, a misordered call does not compile.
     */
    public static CommentPresenterFactory create(
            Provider<CommentContract.Model> modelProvider,
            Provider<CommentContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new CommentPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
