/*
 * Supplies FlauntPresenter objects to Dagger. The constructor stores six providers, and each get()
 * draws one value from every provider and passes them straight to the presenter's constructor. The
 * static create() only forwards to that constructor, so callers can use either one. Nothing is
 * cached in this class, so any reuse of the model, view or app-wide objects comes from the
 * providers themselves.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameReviewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link FlauntPresenter} instances from the injected providers. Nothing is cached here; a
 * new presenter is made on every get().
 */
public final class FlauntPresenterFactory implements Factory<FlauntPresenter> {
    /**
     * The model and view providers are typed by GameReviewContract, so the presenter gets that
     * contract's Model and its View2 variant.
     */
    private final Provider<GameReviewContract.Model> modelProvider;
    private final Provider<GameReviewContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public FlauntPresenterFactory(
            Provider<GameReviewContract.Model> modelProvider,
            Provider<GameReviewContract.View2> viewProvider,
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
    public FlauntPresenter get() {
        // Argument order follows the FlauntPresenter constructor.
        return new FlauntPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Takes the same six providers in the same order as the constructor. Each of the six has a
     * distinct type, so passing them in the wrong order fails to compile instead of wiring in the
     * wrong object.
     */
    public static FlauntPresenterFactory create(
            Provider<GameReviewContract.Model> modelProvider,
            Provider<GameReviewContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new FlauntPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
