/*
 * Assembles the dependencies of a GiftFragment and injects a GiftPresenter into it.
 * Builder.build() requires a GiftModule and an AppComponent; the private constructor then calls
 * initialize() to turn them into providers. Six uncached providers forward to AppComponent
 * accessors. On top of them, DoubleCheck-memoized providers build GiftModel from the repository
 * manager, Gson and Application, then the contract model from the module and that GiftModel, then
 * the view from the module, and finally the presenter. inject() asks the presenter provider for
 * its instance and passes it with the fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GiftModule_ProvideGiftModelFactory;
import com.dalsalor.guardian.di.module.GiftModule_ProvideGiftViewFactory;
import com.dalsalor.guardian.mvp.model.GiftModel;
import com.dalsalor.guardian.mvp.model.GiftModelFactory;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter;
import com.dalsalor.guardian.mvp.presenter.GiftPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * GiftFragment 的注入组件：创建 GiftPresenter 及其依赖，并注入到 Fragment 中。
 */
public final class GiftFragmentComponent implements GiftComponent {
    // AppManager Provider
    private AppManagerProvider configProvider;
    // Gson Provider
    private GsonProvider gsonProvider;
    // Application Provider
    private ApplicationProvider applicationProvider;
    // Model
    private Provider<GiftModel> giftModelProvider;
    // Contract.Model
    private Provider<com.dalsalor.guardian.mvp.contract.gift.GiftContractModel> giftViewProvider;
    // Contract.View
    private Provider<com.dalsalor.guardian.mvp.contract.gift.GiftView> giftListProvider;
    // RxError Provider
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    // ClientConfig Provider
    private ClientConfigProvider clientConfigProvider;
    // ImageLoader Provider
    private ImageLoaderProvider imageLoaderProvider;
    // Presenter
    private Provider<GiftPresenter> giftPresenterProvider;

    /**
     * Reachable only from Builder.build(), so initialize() never sees a null module or
     * AppComponent.
     */
    private GiftFragmentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an empty Builder; both giftModule(...) and appComponent(...) must be called on it
     * before build() succeeds.
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order because each create(...) call captures the provider
     * objects it is given right then. If giftModelProvider were still null when the contract-model
     * factory is created, that factory would keep null. The presenter's six arguments are
     * therefore set up before the presenter provider. The four DoubleCheck providers cache their
     * first result for the life of this component; the six AppComponent wrappers do not.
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
        this.giftModelProvider = DoubleCheck.provider(GiftModelFactory.create(configProvider
                , gsonProvider
                , applicationProvider));
        // 实例化 Contract.Model
        this.giftViewProvider = DoubleCheck.provider(GiftModule_ProvideGiftModelFactory.create(builder.giftModule
                , giftModelProvider));
        // 实例化 Contract.View
        this.giftListProvider = DoubleCheck.provider(GiftModule_ProvideGiftViewFactory.create(builder.giftModule));
        // 实例化 rxErrorHandlerProvider
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // 实例化 clientConfigProvider
        this.clientConfigProvider = new ClientConfigProvider(builder.appComponent);
        // 实例化 imageLoaderProvider
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // Presenter
        this.giftPresenterProvider = DoubleCheck.provider
                (GiftPresenterFactory.create(
                        giftViewProvider // 注入的第一个参数
                        , giftListProvider
                        , rxErrorHandlerProvider // 注入的第三个参数
                        , applicationProvider
                        , clientConfigProvider // 第五个参数
                        , imageLoaderProvider
                ));
    }

    @Override
    public void inject(GiftFragment giftFragment) {
        injectFragment(giftFragment);
    }

    /**
     * Because the presenter provider is memoized, the first injection triggers construction of the
     * presenter and whatever it depends on, and repeated injections through this component reuse
     * that single presenter.
     */
    private GiftFragment injectFragment(GiftFragment giftFragment) {
        // 将 GiftPresenter 注入 giftFragment 中
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(giftFragment, giftPresenterProvider.get());
        return giftFragment;
    }

    /**
     * Collects the module and AppComponent before construction. The setters can overwrite earlier
     * values, and only the values present when build() runs are used.
     */
    public static final class Builder {
        private com.dalsalor.guardian.di.module.GiftModule giftModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, and IllegalStateException names whichever
         * is missing. Calling build() twice yields two independent components, each with its own
         * cached model and presenter.
         */
        public GiftComponent build() {
            if (giftModule == null) {
                throw new IllegalStateException(com.dalsalor.guardian.di.module.GiftModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component copies the builder's references into providers while it is being
            // constructed, so later setter calls on this Builder leave an existing component
            // untouched.
            return new GiftFragmentComponent(this);
        }

        public Builder giftModule(com.dalsalor.guardian.di.module.GiftModule giftModule) {
            // A null module is rejected immediately with NullPointerException, so this setter
            // never stores null.
            this.giftModule = Preconditions.checkNotNull(giftModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Passing null throws NullPointerException here, so the stored AppComponent is never
            // null.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * There is no caching in this provider. Every get() calls appComponent.repositoryManager() and throws a
     * NullPointerException if it returns null.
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
     * Forwards to appComponent.gson() on every get(), with no caching, and throws
     * NullPointerException if the result is null; its only consumer here is the model factory.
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
     * Used twice in initialize(), by the model factory and the presenter factory. Each get()
     * re-queries appComponent.application() and throws on null.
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
     * There is no caching in this provider. Every get() calls appComponent.appManager() and rejects null.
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
     * There is no caching in this provider. Every get() calls appComponent.imageLoader() and rejects null.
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
     * Gives the presenter factory its third argument by calling appComponent.rxErrorHandler() on
     * every get(), and rejects a null result.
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
