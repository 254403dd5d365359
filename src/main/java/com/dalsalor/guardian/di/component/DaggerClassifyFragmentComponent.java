/*
 * Builds the object graph that gives a ClassifyFragment its ClassifyPresenter, with the same
 * wiring as the activity component but a fragment injector. A Builder takes a ClassifyModule and
 * an AppComponent; build refuses to proceed unless both are set, then initialize creates the
 * providers in the order each one is needed. Services from the AppComponent are fetched fresh on
 * each get through adapter providers, while the model, the contract Model and View2, and the
 * presenter are held once per component by DoubleCheck. inject fetches the held presenter and
 * passes it to the fragment.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ClassifyModule;
import com.dalsalor.guardian.di.module.ClassifyModuleModelFactory;
import com.dalsalor.guardian.di.module.ClassifyViewFactory;
import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.dalsalor.guardian.mvp.model.ClassifyModel;
import com.dalsalor.guardian.mvp.model.ClassifyModelFactory;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerClassifyFragmentComponent implements ClassifyFragmentComponent {
    /**
     * Yields an IRepositoryManager from the AppComponent for ClassifyModelFactory.
     */
    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Cached provider of the single ClassifyModel this component creates.
     */
    private Provider<ClassifyModel> classifyModelProvider;

    /**
     * Holds the PlatformGameContract.Model provider; its value depends on the module and the
     * ClassifyModel.
     */
    private Provider<PlatformGameContract.Model> classifyViewProvider;

    /**
     * Holds the PlatformGameContract.View2 provider, which depends on the module only.
     */
    private Provider<PlatformGameContract.View2> classifyContractModelProvider;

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
     * Cached, so two fragments injected through one component share one presenter.
     */
    private Provider<ClassifyPresenter> classifyPresenterProvider;

    /**
     * Called only from Builder.build after both inputs have been checked.
     */
    private DaggerClassifyFragmentComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Callers set both inputs on the returned builder and call build before inject.
     */
    public static Builder newBuilder() {

        return new Builder();
    }

    /**
     * Lines run top to bottom and later lines read earlier fields, so reordering can hand a null
     * provider to a factory.
     */
    private void initialize(final Builder builder) {

        // Thin adapters that query the AppComponent on each get.
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // DoubleCheck returns the first ClassifyModel on all later get calls, making the model a
        // per-component single instance.
        this.classifyModelProvider = DoubleCheck.provider(ClassifyModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Must follow classifyModelProvider, which it takes as input.
        this.classifyViewProvider =
                DoubleCheck.provider(
                        ClassifyModuleModelFactory.create(builder.classifyModule, classifyModelProvider));

        // Needs only the module, yet must precede the presenter provider that consumes it.
        this.classifyContractModelProvider =
                DoubleCheck.provider(
                        ClassifyViewFactory.create(builder.classifyModule));

        // These adapters feed only the presenter factory.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.globalHttpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Positional arguments in order Model, View2, RxErrorHandler, Application, ImageLoader,
        // AppManager; each slot is filled by the field with the matching type.
        this.classifyPresenterProvider = DoubleCheck.provider(com.dalsalor.guardian.mvp.presenter.ClassifyPresenterFactory.create(classifyViewProvider, classifyContractModelProvider, rxErrorHandlerProvider, applicationProvider, globalHttpHandlerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(ClassifyFragment fragment) {

        // The instance returned by injectFragment is ignored; the call is made for its effect on
        // the fragment.
        injectFragment(fragment);
    }

    private ClassifyFragment injectFragment(ClassifyFragment instance) {

        // The first get builds the presenter; every later get on this component returns that same
        // instance.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, classifyPresenterProvider.get());

        return instance;
    }

    /**
     * Setters fail at once on null and return the builder; a repeated setter call replaces the
     * earlier value.
     */
    public static final class Builder {
        private ClassifyModule classifyModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {

        }

        /**
         * ClassifyModule is checked before AppComponent, so it is the one named when both are
         * missing.
         */
        public ClassifyFragmentComponent build() {

            // A missing input ends here as IllegalStateException rather than as a null deep in the
            // providers.
            if (classifyModule == null) {

                throw new IllegalStateException(ClassifyModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {

                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerClassifyFragmentComponent(this);
        }

        public Builder setClassifyModule(ClassifyModule classifyModule) {

            // checkNotNull throws NullPointerException for null, so only non-null values are
            // stored.
            this.classifyModule = Preconditions.checkNotNull(classifyModule);

            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }
    }

    /**
     * Wraps AppComponent.repositoryManager; no caching, each get calls it again.
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {

            // Turns a null result into a NullPointerException with this message before any factory
            // sees it.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards AppComponent.gson to ClassifyModelFactory.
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
     * Forwards AppComponent.application; used by both the model and presenter factories.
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
     * Forwards AppComponent.rxErrorHandler for the presenter.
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
     * Forwards AppComponent.appManager, filling the presenter's last argument.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {

            // Same null check as the other adapters.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
