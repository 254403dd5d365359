/*
 * Creates the dependencies of a GoodsFragment and injects a GoodsPresenter into it. Builder
 * requires a GoodsModule and an AppComponent before build() will construct the component.
 * initialize() adapts six AppComponent accessors into uncached providers. It then builds
 * DoubleCheck-memoized providers in dependency order: GoodsModel, then GoodsContract.Model from
 * the module and that model, then GoodsContract.View from the module, then the presenter. inject()
 * takes the single presenter held by this component and gives it to
 * BaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GoodsModule_ProvideGoodsModelFactory;
import com.dalsalor.guardian.di.module.GoodsModule_ProvideGoodsViewFactory;
import com.dalsalor.guardian.mvp.model.GoodsModel;
import com.dalsalor.guardian.mvp.model.GoodsModel_Factory;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * GoodsFragment 的注入组件：创建 GoodsPresenter 及其依赖，并注入到 Fragment 中。
 */
public final class GoodsFragmentComponent implements GoodsComponent {
    // AppManager Provider
    private AppManagerProvider configProvider;
    // Gson Provider
    private GsonProvider gsonProvider;
    // Application Provider
    private ApplicationProvider applicationProvider;
    // Model
    private Provider<GoodsModel> goodsModelProvider;
    // Contract.Model
    private Provider<com.dalsalor.guardian.mvp.contract.GoodsContract.Model> goodsViewProvider;
    // Contract.View
    private Provider<com.dalsalor.guardian.mvp.contract.GoodsContract.View> goodsListProvider;
    // RxError Provider
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    // ClientConfig Provider
    private ClientConfigProvider clientConfigProvider;
    // ImageLoader Provider
    private ImageLoaderProvider imageLoaderProvider;
    // Presenter
    private Provider<GoodsPresenter> goodsPresenterProvider;

    /**
     * Private; Builder.build() is the only caller and has already checked both inputs for null.
     */
    private GoodsFragmentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder; build() throws unless goodsModule(...) and appComponent(...)
     * were both called first.
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * Each create(...) receives the providers that exist at that moment, so goodsModelProvider
     * must be set before goodsViewProvider wraps it, and goodsPresenterProvider must be set after
     * all six of its inputs. The DoubleCheck wrappers build their object on the first get() and
     * return the same instance afterwards. The AppComponent wrappers delegate on every call.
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
        this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create(configProvider
                , gsonProvider
                , applicationProvider));
        // 实例化 Contract.Model
        this.goodsViewProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsModelFactory.create(builder.goodsModule
                , goodsModelProvider));
        // 实例化 Contract.View
        this.goodsListProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsViewFactory.create(builder.goodsModule));
        // 实例化 rxErrorHandlerProvider
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // 实例化 clientConfigProvider
        this.clientConfigProvider = new ClientConfigProvider(builder.appComponent);
        // 实例化 imageLoaderProvider
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // Presenter
        this.goodsPresenterProvider = DoubleCheck.provider
                (GoodsPresenter_Factory.create(
                        goodsViewProvider // 注入的第一个参数
                        , goodsListProvider
                        , rxErrorHandlerProvider // 注入的第三个参数
                        , applicationProvider
                        , clientConfigProvider // 第五个参数
                        , imageLoaderProvider
                ));
    }

    @Override
    public void inject(GoodsFragment goodsFragment) {
        injectFragment(goodsFragment);
    }

    /**
     * The first call builds the presenter through its memoized provider, and later calls on the
     * same component return that same presenter instead of building another.
     */
    private GoodsFragment injectFragment(GoodsFragment goodsFragment) {
        // 将 GoodsPresenter 注入 goodsFragment 中
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(goodsFragment, goodsPresenterProvider.get());
        return goodsFragment;
    }

    /**
     * Stores the module and AppComponent until build(). Setters return this and may overwrite an
     * earlier value.
     */
    public static final class Builder {
        private com.dalsalor.guardian.di.module.GoodsModule goodsModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent; IllegalStateException carries the
         * canonical name of the missing type. Repeated build() calls return distinct components
         * with their own cached instances.
         */
        public GoodsComponent build() {
            if (goodsModule == null) {
                throw new IllegalStateException(com.dalsalor.guardian.di.module.GoodsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // Construction copies the builder's references into providers, so a component is
            // unaffected by later changes to the Builder.
            return new GoodsFragmentComponent(this);
        }

        public Builder goodsModule(com.dalsalor.guardian.di.module.GoodsModule goodsModule) {
            // Throws NullPointerException immediately on null, so the stored module is never null.
            this.goodsModule = Preconditions.checkNotNull(goodsModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null AppComponent is refused here with NullPointerException rather than being
            // stored.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * This provider is not memoized. Each get() asks appComponent.repositoryManager() again and throws if it
     * returns null.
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
     * Calls appComponent.gson() on every get() with no caching and throws NullPointerException on
     * null; only the model factory uses it.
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
     * Given to both the model factory and the presenter factory. Each get() re-reads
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
     * Supplies the AppManager from appComponent.appManager() as the presenter factory's final
     * argument. It is uncached and fails on null.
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
     * Supplies the ImageLoader from appComponent.imageLoader() as the presenter factory's fifth
     * argument. Each get() delegates again and throws on null.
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
     * This provider is not memoized. Each get() asks appComponent.rxErrorHandler() again and throws if it
     * returns null.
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
