/*
 * Builds the objects for HomeAllFriendsFragment and injects its presenter. The Builder requires a
 * HomeAllFriendsModule and an AppComponent before build creates the component, whose initialize
 * wires all providers in dependency order. Objects shared with the rest of the app are fetched
 * from the AppComponent on each request, while the model, the Model contract, the View and the
 * presenter are memoized by DoubleCheck per component instance. inject pulls the presenter,
 * building model and view on first use, and stores it in the fragment.
 */
package com.dalsalor.guardian.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.dalsalor.guardian.di.module.HomeAllFriendsModule;
import com.dalsalor.guardian.di.module.HomeAllFriendsModuleModelFactory;
import com.dalsalor.guardian.di.module.HomeAllFriendsViewFactory;
import com.dalsalor.guardian.mvp.contract.HomeAllFriendsContract;
import com.dalsalor.guardian.mvp.model.HomeAllFriendsModel;
import com.dalsalor.guardian.mvp.model.HomeAllFriendsModelFactory;
import com.dalsalor.guardian.mvp.presenter.HomeAllFriendsPresenter;
import com.dalsalor.guardian.mvp.presenter.HomeAllFriendsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 可以通过 {@link #builder()} 方法创建 {@link DaggerHomeAllFriendsComponent}, 再将 {@link HomeAllFriendsModule} 和 {@link com.jess.arms.di.component.AppComponent} 添加到 {@link HomeAllFriendsComponent} 的实现 {@link DaggerHomeAllFriendsComponent}
 */
public final class DaggerHomeAllFriendsComponent implements HomeAllFriendsComponent {
  /**
   * Delegates to repositoryManager() on each get(); it feeds only the model factory.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized: the first get() creates the HomeAllFriendsModel from the repository manager, Gson
   * and Application, and every later get() returns it.
   */
  private Provider<HomeAllFriendsModel> homeAllFriendsModelProvider;

  /**
   * Holds the HomeAllFriendsContract.Model the module derives from the cached model; it is the
   * presenter's first argument.
   */
  private Provider<HomeAllFriendsContract.Model> homeAllFriendsViewProvider;

  /**
   * Holds the HomeAllFriendsContract.View the module supplies without other inputs; it is the
   * presenter's second argument.
   */
  private Provider<HomeAllFriendsContract.View> homeAllFriendsBindingProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Memoized presenter; each inject through this component reuses it.
   */
  private Provider<HomeAllFriendsPresenter> homeAllFriendsPresenterProvider;

  /**
   * Reachable only from Builder.build, so both builder fields are non-null when initialize reads
   * them.
   */
  private DaggerHomeAllFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must follow the providers it passes on, because an unassigned field is still
   * null; no model, view or presenter is built here, only the providers that will build them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // If get() runs twice on this provider, the second call returns the model from the first
    // instead of calling the factory again.
    this.homeAllFriendsModelProvider = DoubleCheck.provider(
        HomeAllFriendsModelFactory.create(
            appManagerProvider,
            gsonProvider,
            applicationProvider));

    // Consumes homeAllFriendsModelProvider, so it must stay after the line above.
    this.homeAllFriendsViewProvider = DoubleCheck.provider(
        HomeAllFriendsModuleModelFactory.create(builder.homeAllFriendsModule, homeAllFriendsModelProvider));

    // Uses only the module, so it has no ordering tie to the providers above it, only to the
    // presenter below.
    this.homeAllFriendsBindingProvider = DoubleCheck.provider(
        HomeAllFriendsViewFactory.create(builder.homeAllFriendsModule));

    // Not memoized: these read the AppComponent again whenever the presenter factory asks.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // The factory receives Model, View, error handler, Application, the ImageLoader-typed provider
    // and the AppManager-typed provider, in that order, and is wrapped so the presenter is made
    // once.
    this.homeAllFriendsPresenterProvider = DoubleCheck.provider(
        HomeAllFriendsPresenterFactory.create(
            homeAllFriendsViewProvider,
            homeAllFriendsBindingProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            httpHandlerProvider,
            imageLoaderProvider));
  }

  @Override
  public void inject(HomeAllFriendsFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The first call creates the presenter together with its model and view; injecting another
   * fragment with the same component passes it that same presenter, while a new component would
   * create a new one.
   */
  private HomeAllFriendsFragment injectFragment(HomeAllFriendsFragment instance) {
    // Sets the presenter through the base fragment's members injector, so the fragment ends up
    // with this component's cached instance.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homeAllFriendsPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null right away; build only has to catch setters
   * that were never called.
   */
  public static final class Builder {
    private HomeAllFriendsModule homeAllFriendsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so a builder missing both inputs reports the module.
     */
    public HomeAllFriendsComponent build() {
      if (homeAllFriendsModule == null) {
        throw new IllegalStateException(HomeAllFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands itself to the private constructor, which copies what it needs into providers during
      // initialize.
      return new DaggerHomeAllFriendsComponent(this);
    }

    public Builder homeAllFriendsModule(HomeAllFriendsModule homeAllFriendsModule) {
      this.homeAllFriendsModule = checkNotNull(homeAllFriendsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Returns the AppComponent's appManager() on each get(), throwing NullPointerException with the
   * given message if that is null.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns imageLoader() on each get(), with the same null check.
   */
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns rxErrorHandler() on each get(); only the presenter factory takes it.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns application(); both the model factory and the presenter factory receive this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns gson(); used by the model factory only.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
