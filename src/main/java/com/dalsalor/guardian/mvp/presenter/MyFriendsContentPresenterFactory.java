/*
 * Supplies MyFriendsContentPresenter objects through Dagger's Factory interface. Six
 * javax.inject.Provider handles, beginning with the IMyFriendsContentModel provider, are kept by
 * the constructor or the static create method. get() pulls one value from each and passes them to
 * the MyFriendsContentPresenter constructor. No provider is called until get() runs.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.MyFriendsContentContract.IMyFriendsContentModel;
import com.dalsalor.guardian.mvp.contract.MyFriendsContentContract.MyFriendsContentModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyFriendsContentPresenter} instances from the injected providers.
 */
public final class MyFriendsContentPresenterFactory implements Factory<MyFriendsContentPresenter> {
    /**
     * These final providers are the only state. Any sharing of a dependency between presenters is
     * decided by each provider's own scoping, not by this class.
     */
    private final Provider<IMyFriendsContentModel> viewProvider;
    private final Provider<MyFriendsContentModel2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns the providers exactly as given, without calling or null-checking them, so a null
     * provider fails only once get() uses it, with a NullPointerException.
     */
    public MyFriendsContentPresenterFactory(
            Provider<IMyFriendsContentModel> viewProvider,
            Provider<MyFriendsContentModel2> modelProvider,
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
     * Java evaluates these arguments left to right, so a provider that throws leaves the later
     * providers uncalled and no presenter is produced.
     */
    @Override
    public MyFriendsContentPresenter get() {
        // Each call creates a fresh MyFriendsContentPresenter. Arguments follow the constructor:
        // view slot, model slot, error handler, application, ImageLoader, AppManager, and must be kept in step with
        // it.
        return new MyFriendsContentPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Equivalent to calling the constructor directly: same parameter order, no checks, no caching.
     */
    public static MyFriendsContentPresenterFactory create(
            Provider<IMyFriendsContentModel> viewProvider,
            Provider<MyFriendsContentModel2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyFriendsContentPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
