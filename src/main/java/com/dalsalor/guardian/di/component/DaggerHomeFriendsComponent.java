/*
 * Builds the objects for HomeFriendsFragment and injects its presenter, reusing the HomeAllFriends
 * module, model, contract and presenter types. The Builder needs a HomeAllFriendsModule and an
 * AppComponent; build checks both, and initialize wires the providers in dependency order.
 * AppComponent objects are fetched on each request, while model, contract, view and presenter are
 * made once per component through DoubleCheck. inject obtains the HomeAllFriendsPresenter and
 * stores it in the fragment.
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
import com.dalsalor.guardian.mvp.ui.fragment.HomeFriendsFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 可以通过 {@link #builder()} 方法创建 {@link DaggerHomeFriendsComponent}, 再将 {@link HomeAllFriendsModule} 和 {@link com.jess.arms.di.component.AppComponent} 添加到 {@link HomeFriendsComponent} 的实现 {@link DaggerHomeFriendsComponent}
 */
public final class DaggerHomeFriendsComponent implements HomeFriendsComponent {
  /**
   * Supplies repositoryManager() from the AppComponent on every get(); the model factory is its
   * only user.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Created on the first get() from the repository manager, Gson and Application providers, then
   * returned unchanged on later calls.
   */
  private Provider<HomeAllFriendsModel> homeAllFriendsModelProvider;

  /**
   * The module builds this HomeAllFriendsContract.Model from the cached model; the presenter takes
   * it first.
   */
  private Provider<HomeAllFriendsContract.Model> homeAllFriendsViewProvider;

  /**
   * The module supplies this HomeAllFriendsContract.View with no other input; the presenter takes
   * it second.
   */
  private Provider<HomeAllFriendsContract.View> homeAllFriendsBindingProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Typed as HomeAllFriendsPresenter, since this component builds that presenter for
   * HomeFriendsFragment; one instance per component.
   */
  private Provider<HomeAllFriendsPresenter> homeFriendsPresenterProvider;

  /**
   * Only Builder.build creates instances, after confirming both fields are non-null.
   */
  private DaggerHomeFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start as null, so each provider must be assigned before the line that passes it on;
   * this method makes no model, view or presenter itself, only the providers that will.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Memoizing here means the factory runs once; later get() calls return that first model.
    this.homeAllFriendsModelProvider = DoubleCheck.provider(
        HomeAllFriendsModelFactory.create(
            appManagerProvider,
            gsonProvider,
            applicationProvider));

    // Reads homeAllFriendsModelProvider, so this line must stay below it.
    this.homeAllFriendsViewProvider = DoubleCheck.provider(
        HomeAllFriendsModuleModelFactory.create(builder.homeAllFriendsModule, homeAllFriendsModelProvider));

    // Needs nothing but the module, so it only has to precede the presenter.
    this.homeAllFriendsBindingProvider = DoubleCheck.provider(
        HomeAllFriendsViewFactory.create(builder.homeAllFriendsModule));

    // Created just before the presenter factory that is their sole user; each get() goes back to
    // the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // The presenter factory takes model contract, view, error handler, Application, then the
    // ImageLoader-typed and AppManager-typed providers, in that order.
    this.homeFriendsPresenterProvider = DoubleCheck.provider(
        HomeAllFriendsPresenterFactory.create(
            homeAllFriendsViewProvider,
            homeAllFriendsBindingProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            httpHandlerProvider,
            imageLoaderProvider));
  }

  @Override
  public void inject(HomeFriendsFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * On the first call get() builds the presenter and its whole chain; a second fragment injected
   * by this component receives the same presenter, while a fresh component builds a new one.
   */
  private HomeFriendsFragment injectFragment(HomeFriendsFragment instance) {
    // The presenter reaches the fragment through the base fragment's members injector.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homeFriendsPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters throw NullPointerException on null at once, so build sees null only for a setter
   * never called; a repeated call overwrites the earlier value.
   */
  public static final class Builder {
    private HomeAllFriendsModule homeAllFriendsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Reports the module first when both inputs are missing, by throwing IllegalStateException
     * with its class name.
     */
    public HomeFriendsComponent build() {
      if (homeAllFriendsModule == null) {
        throw new IllegalStateException(HomeAllFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFriendsComponent(this);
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
   * get() returns appManager() from the AppComponent, throwing NullPointerException with the given
   * message if it is null.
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
   * get() returns imageLoader() with the same null check.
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
   * get() returns rxErrorHandler(), needed only by the presenter factory.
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
   * get() returns application(); it is passed to both the model factory and the presenter factory.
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
   * get() returns gson() for the model factory.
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
