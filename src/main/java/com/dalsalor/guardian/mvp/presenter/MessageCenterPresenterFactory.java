/*
 * Supplies MessageCenterPresenter objects through Dagger's Factory interface. Six
 * javax.inject.Provider handles are captured by the constructor or by the static create method.
 * get() then pulls one value from each and passes them to the MessageCenterPresenter constructor.
 * Nothing is resolved at factory construction, only inside get().
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterContractView;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds {@link MessageCenterPresenter} instances from the injected providers.
 */
public final class MessageCenterPresenterFactory implements Factory<MessageCenterPresenter> {
    /**
     * The only state is this set of final providers. Sharing of any dependency between presenters
     * follows each provider's own scoping, not this class.
     */
    private final Provider<MessageCenterContractView> viewProvider;
    private final Provider<MessageCenterView> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> httpProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Assigns the providers directly, neither invoking nor null-checking them; a null provider
     * surfaces as a NullPointerException on the first get().
     */
    public MessageCenterPresenterFactory(
            Provider<MessageCenterContractView> viewProvider,
            Provider<MessageCenterView> modelProvider,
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
     * Because Java evaluates arguments left to right, providers are queried in field order, and a
     * throwing provider leaves the later ones uncalled and nothing returned.
     */
    @Override
    public MessageCenterPresenter get() {
        // Every call constructs a separate MessageCenterPresenter. The arguments follow the
        // constructor's order: view, model, error handler, application, ImageLoader, AppManager; reordering the
        // same-typed slots elsewhere would need the constructor changed too.
        return new MessageCenterPresenter(viewProvider.get(),
                modelProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                httpProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Equivalent to calling the constructor: same argument order, no validation, no caching.
     */
    public static MessageCenterPresenterFactory create(
            Provider<MessageCenterContractView> viewProvider,
            Provider<MessageCenterView> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> httpProvider,
            Provider<AppManager> appManagerProvider) {

        return new MessageCenterPresenterFactory(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpProvider,
                appManagerProvider);
    }
}
