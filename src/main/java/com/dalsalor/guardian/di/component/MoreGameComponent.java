/*
 * Builds the dependency graph for the more-games screen and hands its presenter to
 * MoreGameActivity. A Builder collects a MoreGameModule and the app-wide AppComponent, and
 * initialize then chains providers. The model feeds a contract-level MoreGameView, the module
 * supplies a MoreGameView2, and both, along with shared services, feed the presenter factory. The
 * nested provider classes fetch shared services from AppComponent on every request, while the
 * DoubleCheck-wrapped providers hold one instance per component. Callers must go through
 * builder(), set both inputs, call build, then call inject.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MoreGameContractModelFactory;
import com.dalsalor.guardian.di.module.MoreGameModule;
import com.dalsalor.guardian.di.module.MoreGameViewFactory;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView;
import com.dalsalor.guardian.mvp.model.MoreGameModel;
import com.dalsalor.guardian.mvp.model.MoreGameModelFactory;
import com.dalsalor.guardian.mvp.presenter.MoreGamePresenter;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @des 更多游戏
 */

public final class MoreGameComponent implements MoreGameFeatureComponent {
    private ApplicationProvider applicationProvider;

    private AppManagerProvider appManagerProvider;

    private CacheProvider cacheProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private HttpHandlerProvider httpHandlerProvider;

    /**
     * Supplies the MoreGameView that the module derives from the single cached MoreGameModel; the
     * presenter factory takes it as its first argument.
     */
    private Provider<MoreGameView> modelProvider;

    /**
     * Supplies the MoreGameView2 that the module creates from its own state, with no other
     * dependency.
     */
    private Provider<com.dalsalor.guardian.mvp.contract.moregame.MoreGameView2> viewProvider;

    private Provider<MoreGameModel> moreGameModelProvider;

    private Provider<MoreGamePresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are present.
     */
    private MoreGameComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of steps matters because each factory takes providers that must already be
     * assigned. The model provider comes before the contract provider, and the presenter provider
     * is built last. Moving a step earlier would hand a null provider to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck memoizes the model, so the repository manager, Gson and Application are read
        // once on first use and that one model is reused for the component's lifetime.
        this.moreGameModelProvider =
                DoubleCheck.provider(
                        MoreGameModelFactory.create(this.cacheProvider, this.gsonProvider, this.applicationProvider));
        // Memoized as well, so every request for the MoreGameView gets the same object built from
        // the same model.
        this.modelProvider =
                DoubleCheck.provider(
                        MoreGameContractModelFactory.create(
                                builder.module, this.moreGameModelProvider));
        this.viewProvider = DoubleCheck.provider(MoreGameViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Nothing is constructed here; the presenter and the whole chain behind it are created
        // lazily on the first get().
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalsalor.guardian.mvp.presenter.MoreGamePresenterFactory.create(
                                this.modelProvider,
                                this.viewProvider,
                                this.errorHandlerProvider,
                                this.applicationProvider,
                                this.httpHandlerProvider,
                                this.appManagerProvider));
    }

    /**
     * Calling inject twice on one component gives each activity the same presenter instance,
     * because presenterProvider is memoized.
     */
    @Override
    public void inject(MoreGameActivity activity) {
        injectMoreGameActivity(activity);
    }

    private MoreGameActivity injectMoreGameActivity(MoreGameActivity instance) {
        // Stores the presenter in the mPresenter field inherited from the framework's
        // BaseActivity. This get() is what first triggers construction of model, contract view,
        // view and presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Both setters reject null at once with a NullPointerException. build reports an input that
     * was never set with an IllegalStateException naming its type.
     */
    public static final class Builder {
        private MoreGameModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Returns the feature interface, so callers only see inject and never the provider fields.
         */
        public MoreGameFeatureComponent build() {
            if (module == null) {
                throw new IllegalStateException(MoreGameModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MoreGameComponent(this);
        }

        public Builder setModule(MoreGameModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * The nested providers below share one pattern. Each keeps the AppComponent, asks it afresh on
     * every get(), and throws NullPointerException with the given message if the answer is null.
     * They are not memoized here, so any caching is up to AppComponent.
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
     * Supplies the IRepositoryManager, which in this file feeds only the model factory.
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
     * Supplies the ImageLoader from AppComponent, passed to the presenter factory as its fifth
     * argument.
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
