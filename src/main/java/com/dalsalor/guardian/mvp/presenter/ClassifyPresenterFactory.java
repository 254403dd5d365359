/*
 * Dagger factory for ClassifyPresenter. It keeps six providers: the PlatformGameContract model and
 * View2, plus the error handler, application, image loader and app manager. On get() it takes one
 * value from each provider and passes them to the presenter's constructor. create() is a static
 * route to the same constructor, and the six final provider references are the only state the
 * class holds.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link ClassifyPresenter} instances from the injected providers. Nothing is cached here; a
 * new presenter is made on every get().
 */
public final class ClassifyPresenterFactory implements Factory<ClassifyPresenter> {
    /**
     * Stored unresolved; the model is requested from this provider only when get() runs, never
     * while the factory is built.
     */
    private final Provider<PlatformGameContract.Model> modelProvider;
    private final Provider<PlatformGameContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created here; a null
     * provider goes unnoticed until get() dereferences it and throws a NullPointerException.
     */
    public ClassifyPresenterFactory(
            Provider<PlatformGameContract.Model> modelProvider,
            Provider<PlatformGameContract.View2> viewProvider,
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
     * Java evaluates the arguments left to right, so the providers are asked in field order, model
     * first; if any of them throws, get() returns no presenter.
     */
    @Override
    public ClassifyPresenter get() {
        // Argument order follows the ClassifyPresenter constructor.
        return new ClassifyPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Takes the same parameters in the same order as the constructor; each Provider has its own
     * type argument, so passing two of them in swapped places fails at compile time.
     */
    public static ClassifyPresenterFactory create(
            Provider<PlatformGameContract.Model> modelProvider,
            Provider<PlatformGameContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {

        return new ClassifyPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
