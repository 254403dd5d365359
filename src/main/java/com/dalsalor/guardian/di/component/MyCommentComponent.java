/*
 * Wires the my-comments screen: it builds a presenter from a model, two module-made view types and
 * shared app services, then places it in MyCommentActivity. The Builder requires a MyCommentModule
 * and an AppComponent. initialize links the providers in dependency order, wrapping the model,
 * views and presenter in DoubleCheck so each exists once per component. Shared services come
 * through small provider classes that query AppComponent on each get(). The expected sequence is
 * builder(), both setters, build, then inject.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyCommentContractModelFactory;
import com.dalsalor.guardian.di.module.MyCommentModule;
import com.dalsalor.guardian.di.module.MyCommentViewFactory;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView2;
import com.dalsalor.guardian.mvp.model.MyCommentModel;
import com.dalsalor.guardian.mvp.model.MyCommentModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyCommentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @des 我的评论
 */

public final class MyCommentComponent implements MyCommentFeatureComponent {
    private ApplicationProvider applicationProvider;

    private AppManagerProvider appManagerProvider;

    private CacheProvider cacheProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private HttpHandlerProvider httpHandlerProvider;

    /**
     * Holds a MyCommentView made by the module from the one MyCommentModel instance; it becomes
     * the presenter's first constructor input.
     */
    private Provider<MyCommentView> modelProvider;

    /**
     * Holds the MyCommentView2 the module creates without any further dependencies.
     */
    private Provider<MyCommentView2> viewProvider;

    private Provider<MyCommentModel> myCommentModelProvider;

    private Provider<MyCommentPresenter> presenterProvider;

    /**
     * Reachable only through Builder.build, so builder.module and builder.appComponent are known
     * to be non-null here.
     */
    private MyCommentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each assignment relies on the ones above it. The model provider must exist before the
     * contract provider wraps it, and all six inputs must exist before the presenter factory is
     * created; reordering would pass null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Memoized, so the repository manager, Gson and Application are pulled only when the model
        // is first built and the model is then reused.
        this.myCommentModelProvider =
                DoubleCheck.provider(
                        MyCommentModelFactory.create(this.cacheProvider, this.gsonProvider, this.applicationProvider));
        // The MyCommentView produced here is cached too, so it always wraps the same model object.
        this.modelProvider =
                DoubleCheck.provider(
                        MyCommentContractModelFactory.create(
                                builder.module, this.myCommentModelProvider));
        this.viewProvider = DoubleCheck.provider(MyCommentViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Only factories are wired here; the first presenterProvider.get() builds the presenter
        // and, through it, every memoized dependency.
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalsalor.guardian.mvp.presenter.MyCommentPresenterFactory.create(
                                this.modelProvider,
                                this.viewProvider,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.httpHandlerProvider,
                                this.appManagerProvider));
    }

    /**
     * Repeated injection through the same component shares one presenter, since the provider
     * returns its cached instance.
     */
    @Override
    public void inject(MyCommentActivity activity) {
        injectMyCommentActivity(activity);
    }

    private MyCommentActivity injectMyCommentActivity(MyCommentActivity instance) {
        // Writes into the mPresenter field declared by the framework's BaseActivity; this call is
        // what starts building the graph.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * setModule and setAppComponent fail fast with NullPointerException on null. build throws
     * IllegalStateException naming whichever type was left unset, checking the module first.
     */
    public static final class Builder {
        private MyCommentModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Exposes the result only through the feature interface, hiding the concrete component.
         */
        public MyCommentFeatureComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyCommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyCommentComponent(this);
        }

        public Builder setModule(MyCommentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Like its siblings below, this wrapper delegates every get() to the stored AppComponent and
     * turns a null reply into a NullPointerException with the fixed message. No value is kept
     * between calls.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides the IRepositoryManager, used in this file only as the model factory's first input.
     */
    private static class CacheProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides the ImageLoader held by AppComponent; the presenter factory receives it after the
     * Application.
     */
    private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
