/*
 * Assembles the dependencies for the earnings screen and injects its presenter into
 * MyEarningsFragment, the only fragment target among these components. The Builder needs a
 * MyEarningsModule and an AppComponent, and initialize chains providers from model to the two
 * MyEarningsContract view types to the presenter. Model, views and presenter are each memoized
 * with DoubleCheck, so one of each exists per component. Shared services are read from
 * AppComponent by the nested provider classes on every get().
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyEarningsContractModelFactory;
import com.dalsalor.guardian.di.module.MyEarningsModule;
import com.dalsalor.guardian.di.module.MyEarningsViewFactory;
import com.dalsalor.guardian.mvp.contract.MyEarningsContract;
import com.dalsalor.guardian.mvp.model.MyEarningsModel;
import com.dalsalor.guardian.mvp.model.MyEarningsModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyEarningsPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @des 我的奖励
 */

public final class MyEarningsComponent implements MyEarningsFeatureComponent {
    private ApplicationProvider applicationProvider;

    private AppManagerProvider appManagerProvider;

    private CacheProvider cacheProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private HttpHandlerProvider httpHandlerProvider;

    /**
     * Supplies MyEarningsContract.MyEarningsView, which the module builds from the cached
     * MyEarningsModel; the presenter factory takes it first.
     */
    private Provider<MyEarningsContract.MyEarningsView> modelProvider;

    /**
     * Supplies MyEarningsContract.MyEarningsView2, which the module builds on its own.
     */
    private Provider<MyEarningsContract.MyEarningsView2> viewProvider;

    private Provider<MyEarningsModel> myEarningsModelProvider;

    private Provider<MyEarningsPresenter> presenterProvider;

    /**
     * Only Builder.build calls this, after confirming that module and appComponent are both set.
     */
    private MyEarningsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order. The model provider comes before the contract provider
     * that wraps it, and the presenter provider is last because it needs all six earlier
     * providers. Placing a step earlier would pass null into a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The memoized model means the repository manager, Gson and Application are fetched once,
        // when the model is first needed.
        this.myEarningsModelProvider =
                DoubleCheck.provider(
                        MyEarningsModelFactory.create(this.cacheProvider, this.gsonProvider, this.applicationProvider));
        // Also memoized, so the MyEarningsView always wraps the same model instance.
        this.modelProvider =
                DoubleCheck.provider(
                        MyEarningsContractModelFactory.create(
                                builder.module, this.myEarningsModelProvider));
        this.viewProvider = DoubleCheck.provider(MyEarningsViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Wiring only: the first get() creates the presenter along with everything it depends on.
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalsalor.guardian.mvp.presenter.MyEarningsPresenterFactory.create(
                                this.modelProvider,
                                this.viewProvider,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.httpHandlerProvider,
                                this.appManagerProvider));
    }

    /**
     * Injecting more than one fragment through the same component shares one presenter, because
     * the provider caches it.
     */
    @Override
    public void inject(MyEarningsFragment fragment) {
        injectMyEarningsFragment(fragment);
    }

    private MyEarningsFragment injectMyEarningsFragment(MyEarningsFragment instance) {
        // Unlike the activity components, this goes through the framework's BaseFragment injector
        // to set the fragment's mPresenter field. The get() here triggers building the whole
        // graph.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Null passed to either setter throws NullPointerException right away. build throws
     * IllegalStateException naming the missing type, checking the module before the app component.
     */
    public static final class Builder {
        private MyEarningsModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Hands back the feature interface, so callers can only call inject(MyEarningsFragment).
         */
        public MyEarningsFeatureComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyEarningsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyEarningsComponent(this);
        }

        public Builder setModule(MyEarningsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * The provider classes from here down each wrap the AppComponent and call its matching
     * accessor on every get(). A null result becomes a NullPointerException carrying the fixed
     * message, and nothing is cached locally.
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
     * Yields the IRepositoryManager, which this file passes only to the model factory.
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
     * Yields the ImageLoader from AppComponent, the presenter factory's fifth argument.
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
