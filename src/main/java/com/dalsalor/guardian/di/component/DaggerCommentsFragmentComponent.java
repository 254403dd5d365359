/*
 * Builds the object graph that gives a CommentsFragment its CommentsPresenter. A Builder receives
 * a CommentsModule and an AppComponent, either through the set methods or the shorter initialize
 * and module aliases; build requires both before initialize runs. The providers are created so
 * that each exists before a later line reads it. Services such as Gson and the Application come
 * from the AppComponent through adapters that query it on every get. The CommentsModel, the
 * GameCommentListContract Model and View2, and the presenter are each held once per component by
 * DoubleCheck, and inject passes the held presenter to the fragment.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.CommentsModule;
import com.dalsalor.guardian.di.module.CommentsModuleModelFactory;
import com.dalsalor.guardian.di.module.IViewProvider;
import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.CommentsModel;
import com.dalsalor.guardian.mvp.model.CommentsModelFactory;
import com.dalsalor.guardian.mvp.presenter.CommentsPresenter;
import com.dalsalor.guardian.mvp.presenter.CommentsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommentsFragmentComponent implements CommentsFragmentComponent {
    /**
     * Yields an IRepositoryManager from the AppComponent as the first CommentsModelFactory input.
     */
    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Cached provider of this component's single CommentsModel.
     */
    private Provider<CommentsModel> commentsModelProvider;

    /**
     * Holds the GameCommentListContract.Model provider, derived from the module and the
     * CommentsModel, passed first to the presenter factory.
     */
    private Provider<GameCommentListContract.Model> commentsViewProvider;

    /**
     * Holds the GameCommentListContract.View2 provider, obtained through IViewProvider from the
     * module only, passed second.
     */
    private Provider<GameCommentListContract.View2> commentsContractModelProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    /**
     * Yields the AppComponent's ImageLoader.
     */
    private GlobalHttpHandlerProvider globalHttpHandlerProvider;

    /**
     * Yields the AppComponent's AppManager.
     */
    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Cached, so every fragment injected through one component receives the same presenter.
     */
    private Provider<CommentsPresenter> commentsPresenterProvider;

    /**
     * Invoked only by Builder.build once both inputs are known to be non-null.
     */
    private DaggerCommentsFragmentComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Supply both inputs on the returned builder, call build, then inject.
     */
    public static Builder newBuilder() {

        return new Builder();
    }

    /**
     * Later lines read fields set by earlier ones; moving a line below its first reader would pass
     * null to a factory.
     */
    private void initialize(final Builder builder) {

        // Uncached adapters that call the AppComponent on each get.
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // DoubleCheck returns the first CommentsModel produced from all later get calls, so the
        // model is shared within the component.
        this.commentsModelProvider = DoubleCheck.provider(CommentsModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Must stay below commentsModelProvider, which it consumes.
        this.commentsViewProvider =
                DoubleCheck.provider(
                        CommentsModuleModelFactory.create(builder.commentsModule, commentsModelProvider));

        // IViewProvider.create takes only the module; this line still has to precede the presenter
        // provider.
        this.commentsContractModelProvider =
                DoubleCheck.provider(
                        IViewProvider.create(builder.commentsModule));

        // These adapters exist only for the presenter factory.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.globalHttpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Positional arguments Model, View2, RxErrorHandler, Application, ImageLoader, AppManager,
        // each filled by the field of matching type; the presenter is built on first get.
        this.commentsPresenterProvider = DoubleCheck.provider(com.dalsalor.guardian.mvp.presenter.CommentsPresenterFactory.create(commentsViewProvider, commentsContractModelProvider, rxErrorHandlerProvider, applicationProvider, globalHttpHandlerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(CommentsFragment fragment) {

        // The return value of injectFragment is discarded; the call is made for its effect on the
        // fragment.
        injectFragment(fragment);
    }

    private CommentsFragment injectFragment(CommentsFragment instance) {

        // The first get builds the presenter, and every later fragment injected through this
        // component receives that same instance.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, commentsPresenterProvider.get());

        return instance;
    }

    /**
     * Setters and their aliases reject null right away; a second call replaces the earlier value.
     */
    public static final class Builder {
        private CommentsModule commentsModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {

        }

        /**
         * CommentsModule is checked before AppComponent, so it is named when both are missing.
         */
        public CommentsFragmentComponent build() {

            // Missing inputs end here as IllegalStateException rather than later as nulls inside
            // providers.
            if (commentsModule == null) {

                throw new IllegalStateException(CommentsModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {

                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerCommentsFragmentComponent(this);
        }

        public Builder setCommentsModule(CommentsModule commentsModule) {

            // checkNotNull throws NullPointerException on null, so build only sees a set or unset
            // field, never a stored null.
            this.commentsModule = Preconditions.checkNotNull(commentsModule);

            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }

        /** The names CommentsFragment calls. */
        public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            // Delegates to setAppComponent, so a null argument fails with the same
            // NullPointerException.
            return setAppComponent(appComponent);
        }

        public Builder module(CommentsModule commentsModule) {
            // Delegates to setCommentsModule, with the same null check and chaining.
            return setCommentsModule(commentsModule);
        }
    }

    /**
     * Wraps AppComponent.repositoryManager with no caching.
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {

            // A null from the AppComponent becomes a NullPointerException with this message before
            // reaching a factory.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.gson to CommentsModelFactory.
     */
    private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {

            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.application; shared by the model and presenter factories.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public Application get() {

            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.rxErrorHandler to the presenter.
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {

            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.imageLoader; the value it yields is an ImageLoader.
     */
    private static class GlobalHttpHandlerProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GlobalHttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {

            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.appManager, filling the last presenter argument.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {

            // Same null rule as the other adapters: a null result throws rather than being
            // returned.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
