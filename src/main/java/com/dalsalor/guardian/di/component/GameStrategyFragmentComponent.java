/*
 * Builds the object graph for a GameStrategyFragment and hands the finished presenter to it. A
 * Builder collects a GameStrategyFragmentModule and an AppComponent, and build() rejects a missing
 * one. The private constructor then runs initialize(), which wraps six AppComponent accessors in
 * pass-through providers and chains them into memoized providers. The model is built from the
 * repository manager, Gson and Application; the contract model from the module plus that model;
 * the view from the module alone; and the presenter from all of these. inject() fetches the
 * memoized presenter and gives it to BaseFragment_MembersInjector.injectMPresenter with the
 * fragment.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameStrategyFragmentModule_ProvideGameStrategyFragmentModelFactory;
import com.dalsalor.guardian.di.module.GameStrategyFragmentModule_ProvideGameStrategyFragmentViewFactory;
import com.dalsalor.guardian.mvp.model.GameStrategyFragmentModel;
import com.dalsalor.guardian.mvp.model.GameStrategyFragmentModelFactory;
import com.dalsalor.guardian.mvp.presenter.GameStrategyFragmentPresenter;
import com.dalsalor.guardian.mvp.presenter.GameStrategyFragmentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * GameStrategyFragment 的注入组件：创建 GameStrategyFragmentPresenter 及其依赖，并注入到 Fragment 中。
 */
public final class GameStrategyFragmentComponent implements GameStrategyComponent {
    // AppManager Provider
    private AppManagerProvider configProvider;
    // Gson Provider
    private GsonProvider gsonProvider;
    // Application Provider
    private ApplicationProvider applicationProvider;
    // Model
    private Provider<GameStrategyFragmentModel> gameStrategyModelProvider;
    // Contract.Model
    private Provider<com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentContractModel> gameStrategyViewProvider;
    // Contract.View
    private Provider<com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentModel2> gameStrategyListProvider;
    // RxError Provider
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    // ClientConfig Provider
    private ClientConfigProvider clientConfigProvider;
    // ImageLoader Provider
    private ImageLoaderProvider imageLoaderProvider;
    // Presenter
    private Provider<GameStrategyFragmentPresenter> gameStrategyPresenterProvider;

    /**
     * Private, so an instance only comes from Builder.build(), which has already confirmed that
     * both inputs are non-null before initialize() reads them.
     */
    private GameStrategyFragmentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * A caller chains gameStrategyModule(...) and appComponent(...) on the returned Builder, then
     * calls build(); if either setter is skipped, build() throws.
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is passed by the value its field holds at that moment, so
     * the model provider must be assigned before the contract-model provider that wraps it, and
     * the presenter provider must come last. DoubleCheck.provider creates the model, contract
     * model, view and presenter lazily, once per component, and then reuses them. The six
     * AppComponent wrappers are left unwrapped and query the AppComponent again on every get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // 实例化 AppManagerProvider
        this.configProvider = new AppManagerProvider(builder.appComponent);
        // 实例化 GsonProvider
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // 实例化 ApplicationProvider
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // 实例化 Model
        this.gameStrategyModelProvider = DoubleCheck.provider(GameStrategyFragmentModelFactory.create(configProvider
                , gsonProvider
                , applicationProvider));
        // 实例化 Contract.Model
        this.gameStrategyViewProvider = DoubleCheck.provider(GameStrategyFragmentModule_ProvideGameStrategyFragmentModelFactory.create(builder.gameStrategyModule
                , gameStrategyModelProvider));
        // 实例化 Contract.View
        this.gameStrategyListProvider = DoubleCheck.provider(GameStrategyFragmentModule_ProvideGameStrategyFragmentViewFactory.create(builder.gameStrategyModule));
        // 实例化 rxErrorHandlerProvider
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // 实例化 clientConfigProvider
        this.clientConfigProvider = new ClientConfigProvider(builder.appComponent);
        // 实例化 imageLoaderProvider
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // Presenter
        this.gameStrategyPresenterProvider = DoubleCheck.provider
                (GameStrategyFragmentPresenterFactory.create(
                        gameStrategyViewProvider // 注入的第一个参数
                        , gameStrategyListProvider
                        , rxErrorHandlerProvider // 注入的第三个参数
                        , applicationProvider
                        , clientConfigProvider // 第五个参数
                        , imageLoaderProvider
                ));
    }

    @Override
    public void inject(GameStrategyFragment gameStrategyFragment) {
        injectFragment(gameStrategyFragment);
    }

    /**
     * The first get() on the memoized presenter provider builds the presenter. Every later
     * injection through this same component instance receives that exact presenter object, not a
     * new one.
     */
    private GameStrategyFragment injectFragment(GameStrategyFragment gameStrategyFragment) {
        // 将 GameStrategyFragmentPresenter 注入 gameStrategyFragment 中
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(gameStrategyFragment, gameStrategyPresenterProvider.get());
        return gameStrategyFragment;
    }

    /**
     * A mutable holder for the two required inputs. Each setter returns this for chaining, and a
     * setter may be called again to replace a value before build().
     */
    public static final class Builder {
        private com.dalsalor.guardian.di.module.GameStrategyFragmentModule gameStrategyModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent, and reports the missing one by canonical
         * class name in an IllegalStateException. Each call returns a new component with its own
         * memoized instances.
         */
        public GameStrategyComponent build() {
            if (gameStrategyModule == null) {
                throw new IllegalStateException(com.dalsalor.guardian.di.module.GameStrategyFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The module and AppComponent references are captured into factories and providers
            // during construction, so changing this Builder afterwards does not affect a component
            // that is already built.
            return new GameStrategyFragmentComponent(this);
        }

        public Builder gameStrategyModule(com.dalsalor.guardian.di.module.GameStrategyFragmentModule gameStrategyModule) {
            // A null argument fails here with a NullPointerException, so it never reaches the null
            // check in build().
            this.gameStrategyModule = Preconditions.checkNotNull(gameStrategyModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Supplies the IRepositoryManager that is the model factory's first dependency. Each get()
     * calls appComponent.repositoryManager() again and throws NullPointerException with the given
     * message if the result is null.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This provider does not cache. Each get() forwards to appComponent.gson() and rejects a null
     * result.
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {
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
     * Handed to both the model factory and the presenter factory. Each get() re-reads
     * appComponent.application() and rejects null.
     */
    private static class ApplicationProvider implements Provider<Application> {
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
     * Returns the AppManager from appComponent.appManager() and fills the presenter factory's last
     * argument. It does not cache, and it throws on null.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the ImageLoader from appComponent.imageLoader() as the presenter factory's fifth
     * argument. Every get() calls through and rejects null.
     */
    private static class ClientConfigProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This provider does not cache. Each get() forwards to appComponent.rxErrorHandler() and rejects a null
     * result.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
