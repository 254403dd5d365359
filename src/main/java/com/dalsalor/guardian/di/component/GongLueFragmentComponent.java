/*
 * Wires a GongLueFragment to its presenter. Builder gathers a GongLueModule and an AppComponent,
 * and build() refuses to proceed without both. initialize() wraps six AppComponent accessors in
 * uncached providers. It then layers DoubleCheck-memoized providers over them: GongLueModel from
 * the repository manager, Gson and Application; the contract model from the module and that model;
 * the view from the module only; and the presenter from those plus the error handler, application,
 * image loader and app manager. inject() hands the presenter to
 * BaseFragment_MembersInjector.injectMPresenter along with the fragment.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GongLueModule_ProvideGongLueModelFactory;
import com.dalsalor.guardian.di.module.GongLueModule_ProvideGongLueViewFactory;
import com.dalsalor.guardian.mvp.model.GongLueModel;
import com.dalsalor.guardian.mvp.model.GongLueModelFactory;
import com.dalsalor.guardian.mvp.presenter.GongLuePresenter;
import com.dalsalor.guardian.mvp.presenter.GongLuePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * GongLueFragment 的注入组件：创建 GongLuePresenter 及其依赖，并注入到 Fragment 中。
 */
public final class GongLueFragmentComponent implements GongLueComponent {
    // AppManager Provider
    private AppManagerProvider configProvider;
    // Gson Provider
    private GsonProvider gsonProvider;
    // Application Provider
    private ApplicationProvider applicationProvider;
    // Model
    private Provider<GongLueModel> gongLueModelProvider;
    // Contract.Model
    private Provider<com.dalsalor.guardian.mvp.contract.gonglue.GongLueModelContract> gongLueViewProvider;
    // Contract.View
    private Provider<com.dalsalor.guardian.mvp.contract.gonglue.GongLueView> gongLueListProvider;
    // RxError Provider
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    // ClientConfig Provider
    private ClientConfigProvider clientConfigProvider;
    // ImageLoader Provider
    private ImageLoaderProvider imageLoaderProvider;
    // Presenter
    private Provider<GongLuePresenter> gongLuePresenterProvider;

    /**
     * Only Builder.build() calls this, after confirming that both inputs are set.
     */
    private GongLueFragmentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starting point for building a component: set gongLueModule(...) and appComponent(...) on the
     * result, then call build().
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * A provider field must be assigned before it is passed to another create(...) call, since the
     * call receives the field's current value. That is why gongLueModelProvider precedes
     * gongLueViewProvider and the presenter provider is assigned last. Memoization through
     * DoubleCheck gives one model, contract model, view and presenter per component. The wrappers
     * around the AppComponent are not memoized.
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
        this.gongLueModelProvider = DoubleCheck.provider(GongLueModelFactory.create(configProvider
                , gsonProvider
                , applicationProvider));
        // 实例化 Contract.Model
        this.gongLueViewProvider = DoubleCheck.provider(GongLueModule_ProvideGongLueModelFactory.create(builder.gongLueModule
                , gongLueModelProvider));
        // 实例化 Contract.View
        this.gongLueListProvider = DoubleCheck.provider(GongLueModule_ProvideGongLueViewFactory.create(builder.gongLueModule));
        // 实例化 rxErrorHandlerProvider
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // 实例化 clientConfigProvider
        this.clientConfigProvider = new ClientConfigProvider(builder.appComponent);
        // 实例化 imageLoaderProvider
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // Presenter
        this.gongLuePresenterProvider = DoubleCheck.provider
                (GongLuePresenterFactory.create(
                        gongLueViewProvider // 注入的第一个参数
                        , gongLueListProvider
                        , rxErrorHandlerProvider // 注入的第三个参数
                        , applicationProvider
                        , clientConfigProvider // 第五个参数
                        , imageLoaderProvider
                ));
    }

    @Override
    public void inject(GongLueFragment gongLueFragment) {
        injectFragment(gongLueFragment);
    }

    /**
     * get() on the memoized provider creates the presenter on the first injection only. All
     * fragments injected through this component therefore share one presenter instance.
     */
    private GongLueFragment injectFragment(GongLueFragment gongLueFragment) {
        // 将 GongLuePresenter 注入 gongLueFragment 中
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(gongLueFragment, gongLuePresenterProvider.get());
        return gongLueFragment;
    }

    /**
     * Holds the two inputs until build(). The setters chain, and calling one again replaces the
     * earlier value.
     */
    public static final class Builder {
        private com.dalsalor.guardian.di.module.GongLueModule gongLueModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input, checking the module before
         * the AppComponent. Each successful call creates a fresh component with separate cached
         * objects.
         */
        public GongLueComponent build() {
            if (gongLueModule == null) {
                throw new IllegalStateException(com.dalsalor.guardian.di.module.GongLueModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The builder's module and AppComponent references are captured during construction,
            // so modifying the builder afterwards does not change this component.
            return new GongLueFragmentComponent(this);
        }

        public Builder gongLueModule(com.dalsalor.guardian.di.module.GongLueModule gongLueModule) {
            // Null is rejected at once with NullPointerException, so the null check in build()
            // only triggers if this setter was never called.
            this.gongLueModule = Preconditions.checkNotNull(gongLueModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Fails fast with NullPointerException on null rather than storing it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * This is a pass-through provider. Nothing is cached here, and each get() re-reads
     * appComponent.repositoryManager(), failing on null.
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
     * This is a pass-through provider. Each get() re-reads appComponent.gson(), failing on null.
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
     * Serves both the model factory and the presenter factory. Each get() calls
     * appComponent.application() anew and throws NullPointerException on null.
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
     * Produces the AppManager from appComponent.appManager(), which the presenter factory takes as
     * its sixth argument. Nothing is cached, and null is rejected.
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
     * Produces the ImageLoader from appComponent.imageLoader() for the presenter factory's fifth
     * argument. It calls through on each get() and fails on null.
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
     * This is a pass-through provider. Each get() re-reads appComponent.rxErrorHandler(), failing on null.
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
