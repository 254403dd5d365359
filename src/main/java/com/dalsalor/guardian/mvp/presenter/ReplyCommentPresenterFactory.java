/*
 * Supplies ReplyCommentPresenter objects for dependency injection. It stores the six providers it
 * is given: the ReplyCommentContract model and view, plus four framework services. It calls none
 * of them until get(). Every get() call asks each provider once and returns a newly constructed
 * presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ReplyCommentPresenter from the injected providers, in its constructor's order.
 */
public final class ReplyCommentPresenterFactory implements Factory<ReplyCommentPresenter> {
    /**
     * Final and set once in the constructor, so the factory's wiring cannot change after it is
     * built.
     */
    private final Provider<ReplyCommentContract.Model> modelProvider;
    private final Provider<ReplyCommentContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ReplyCommentPresenterFactory(Provider<ReplyCommentContract.Model> modelProvider, Provider<ReplyCommentContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // No null checks here: a null provider only shows up when get() dereferences it.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ReplyCommentPresenter get() {
        // Each call gives a new presenter. Whether its model or view is shared with an earlier
        // presenter depends on what the providers return.
        return new ReplyCommentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    public static ReplyCommentPresenterFactory create(Provider<ReplyCommentContract.Model> modelProvider, Provider<ReplyCommentContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Static form of the constructor; the providers pass through in the same order.
        return new ReplyCommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
