/*
 * Builds the objects for HomeFragment and injects its presenter. build refuses to create the
 * component until a HomeModule and an AppComponent are both set, and initialize then links the
 * providers. AppComponent-backed providers fetch a fresh value on each get(), while the HomeModel,
 * the model contract, the HomeView and the HomePresenter are each created at most once per
 * component through DoubleCheck. inject takes the presenter from its provider and hands it to the
 * fragment.
 */
package com.dalsalor.guardian.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.di.module.HomeModuleModelFactory;
import com.dalsalor.guardian.di.module.HomeViewFactory;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeModel;
import com.dalsalor.guardian.mvp.model.HomeModelFactory;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.presenter.HomePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 可以通过 {@link #builder()} 方法创建 {@link DaggerHomeComponent}, 再将 {@link HomeModule} 和 {@link com.jess.arms.di.component.AppComponent} 添加到 {@link HomeComponent} 的实现 {@link DaggerHomeComponent}
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Each get() returns repositoryManager() from the AppComponent; only the model factory takes
   * this provider.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The first get() builds the HomeModel from the repository manager, Gson and Application
   * providers; later calls return the stored model.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * Provides HomeContract.HomeModelContract, made by the module from the cached model and passed
   * to the presenter first.
   */
  private Provider<HomeContract.HomeModelContract> homeViewProvider;

  /**
   * Provides HomeContract.HomeView straight from the module and is passed to the presenter second.
   */
  private Provider<HomeContract.HomeView> homeBindingProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Holds the one HomePresenter this component hands to every fragment it injects.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Only build calls this, after verifying both builder fields.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements are ordered so every provider exists before a factory receives it; moving a factory
   * above its inputs would pass null. Object creation itself waits for the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The DoubleCheck wrapper means the factory creates the model once; a second get() returns the
    // same object.
    this.homeModelProvider = DoubleCheck.provider(
        HomeModelFactory.create(
            appManagerProvider,
            gsonProvider,
            applicationProvider));

    // Must come after homeModelProvider, since the module needs the model to produce the contract.
    this.homeViewProvider = DoubleCheck.provider(
        HomeModuleModelFactory.create(builder.homeModule, homeModelProvider));

    // Needs only the module; its place matters only in that it precedes the presenter.
    this.homeBindingProvider = DoubleCheck.provider(
        HomeViewFactory.create(builder.homeModule));

    // These three are re-read from the AppComponent whenever requested and are needed only by the
    // presenter factory below.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Inputs in order: model contract, view, error handler, Application, the ImageLoader-typed
    // provider and the AppManager-typed provider; the presenter is created once and then reused.
    this.homePresenterProvider = DoubleCheck.provider(
        HomePresenterFactory.create(
            homeViewProvider,
            homeBindingProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            httpHandlerProvider,
            imageLoaderProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * get() here triggers creation of presenter, model contract, model and view on the first call;
   * later calls with this component return the existing presenter.
   */
  private HomeFragment injectFragment(HomeFragment instance) {
    // Stores the presenter through the base fragment's members injector.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately with a NullPointerException; setting a value twice keeps the
   * second.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing input, checking the module before the
     * AppComponent.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches appManager() on each get() and throws NullPointerException with the given message if
   * it is null.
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
   * Fetches imageLoader() on each get(), with the same null check.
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
   * Fetches application(); this provider goes to both the model factory and the presenter factory.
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
   * Fetches gson() for the model factory.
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
