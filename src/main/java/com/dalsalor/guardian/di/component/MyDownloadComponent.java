/*
 * Creates the dependency graph behind the my-downloads screen and sets the resulting presenter on
 * MyDownloadActivity. After the Builder receives a MyDownloadModule and an AppComponent,
 * initialize connects the providers. The repository manager, Gson and Application make the model;
 * the module turns it into a MyDownloadView and separately makes a MyDownloadView2. Those two
 * views plus error handler, Application, image loader and app manager feed the presenter factory.
 * DoubleCheck keeps one model, view pair and presenter per component, while the nested classes
 * re-read AppComponent per call.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyDownloadContractModelFactory;
import com.dalsalor.guardian.di.module.MyDownloadModule;
import com.dalsalor.guardian.di.module.MyDownloadViewFactory;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView;
import com.dalsalor.guardian.mvp.model.MyDownloadModel;
import com.dalsalor.guardian.mvp.model.MyDownloadModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyDownloadPresenter;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @des 我的下载
 */

public final class MyDownloadComponent implements MyDownloadFeatureComponent {
    private ApplicationProvider applicationProvider;

    private AppManagerProvider appManagerProvider;

    private CacheProvider cacheProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private HttpHandlerProvider httpHandlerProvider;

    /**
     * Provides the MyDownloadView that the module derives from the cached MyDownloadModel; it is
     * the presenter factory's first argument.
     */
    private Provider<MyDownloadView> modelProvider;

    /**
     * Provides the MyDownloadView2 that the module produces with no other inputs.
     */
    private Provider<com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView2> viewProvider;

    private Provider<MyDownloadModel> myDownloadModelProvider;

    private Provider<MyDownloadPresenter> presenterProvider;

    /**
     * Private constructor; Builder.build has already verified both inputs before this runs.
     */
    private MyDownloadComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Steps run in dependency order. The model provider is made before the contract provider that
     * consumes it, and the presenter provider comes after all six of its inputs. Any reordering
     * would give a factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Because of DoubleCheck, one MyDownloadModel is built on first request and shared by
        // everything that asks for it.
        this.myDownloadModelProvider =
                DoubleCheck.provider(
                        MyDownloadModelFactory.create(this.cacheProvider, this.gsonProvider, this.applicationProvider));
        // The contract view is memoized as well, so it is created once from that shared model.
        this.modelProvider =
                DoubleCheck.provider(
                        MyDownloadContractModelFactory.create(
                                builder.module, this.myDownloadModelProvider));
        this.viewProvider = DoubleCheck.provider(MyDownloadViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Creation is deferred; no presenter exists until the first get() on this provider.
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalsalor.guardian.mvp.presenter.MyDownloadPresenterFactory.create(
                                this.modelProvider,
                                this.viewProvider,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.httpHandlerProvider,
                                this.appManagerProvider));
    }

    /**
     * Injecting several activities with one component gives them all the same presenter, as the
     * provider caches it.
     */
    @Override
    public void inject(MyDownloadActivity activity) {
        injectMyDownloadActivity(activity);
    }

    private MyDownloadActivity injectMyDownloadActivity(MyDownloadActivity instance) {
        // The first presenterProvider.get() builds the chain, and the result is assigned to the
        // mPresenter field of the framework's BaseActivity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * A null argument to either setter throws NullPointerException immediately. build throws
     * IllegalStateException, naming the type, if the module or app component was never set.
     */
    public static final class Builder {
        private MyDownloadModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * The caller receives the feature interface, which offers inject only.
         */
        public MyDownloadFeatureComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyDownloadModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyDownloadComponent(this);
        }

        public Builder setModule(MyDownloadModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider works the same way. It stores the AppComponent, calls the matching
     * accessor on every get() without caching, and raises NullPointerException with the given
     * message when that accessor returns null.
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
     * Returns the IRepositoryManager, which here is consumed only by the model factory.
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
     * Returns the ImageLoader from AppComponent, handed to the presenter factory in fifth
     * position.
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
