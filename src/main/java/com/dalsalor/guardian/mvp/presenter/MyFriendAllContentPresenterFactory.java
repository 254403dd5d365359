/*
 * Supplies MyFriendAllContentPresenter objects through Dagger's Factory interface. The constructor
 * or the static create method captures six javax.inject.Provider handles, led by the
 * IMyFriendAllContentModel provider. get() draws one value from each and hands them to the
 * MyFriendAllContentPresenter constructor. The providers are consulted only inside get(), never at
 * factory construction.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.MyFriendAllContentContract.IMyFriendAllContentModel;
import com.dalsalor.guardian.mvp.contract.MyFriendAllContentContract.MyFriendAllContentModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MyFriendAllContentPresenter} instances from the injected providers.
 */
public final class MyFriendAllContentPresenterFactory implements Factory<MyFriendAllContentPresenter> {
    /**
     * The final providers are this factory's entire state. Whether two presenters receive the same
     * dependency depends on how each provider is scoped.
     */
    private final Provider<IMyFriendAllContentModel> viewProvider;
    private final Provider<MyFriendAllContentModel2> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without invoking or null-checking them; a null provider goes unnoticed
     * until get() dereferences it and throws a NullPointerException.
     */
    public MyFriendAllContentPresenterFactory(
            Provider<IMyFriendAllContentModel> viewProvider,
            Provider<MyFriendAllContentModel2> modelProvider,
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
     * Because arguments are evaluated left to right, providers are queried in field order, and an
     * exception from one stops the remaining calls and propagates out of get().
     */
    @Override
    public MyFriendAllContentPresenter get() {
        // A new MyFriendAllContentPresenter is built per call, never shared. The arguments keep
        // constructor order: view slot, model slot, error handler, application, ImageLoader, AppManager; changing
        // the constructor requires changing this call too.
        return new MyFriendAllContentPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Forwards directly to the constructor in the same parameter order, adding no validation or
     * caching.
     */
    public static MyFriendAllContentPresenterFactory create(
            Provider<IMyFriendAllContentModel> viewProvider,
            Provider<MyFriendAllContentModel2> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MyFriendAllContentPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
