/*
 * Builds the object graph for FlauntFragment. FlauntComponentBuilder collects a FlauntModule and
 * an AppComponent, and build() hands them to initialize, which wires the provider chains. Small
 * nested providers read shared services from the AppComponent on every get(). The model, the model
 * binding, the view and the presenter are wrapped in DoubleCheck, so each is created once per
 * component, on first request. inject then pulls the presenter, which in turn pulls the model and
 * the view, and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FlauntModelBindingProvider;
import com.dalsalor.guardian.di.module.FlauntModule;
import com.dalsalor.guardian.di.module.FlauntViewProvider;
import com.dalsalor.guardian.mvp.contract.GameReviewContract;
import com.dalsalor.guardian.mvp.model.FlauntModel;
import com.dalsalor.guardian.mvp.model.FlauntModelFactory;
import com.dalsalor.guardian.mvp.presenter.FlauntPresenter;
import com.dalsalor.guardian.mvp.presenter.FlauntPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFlauntComponent implements FlauntComponent {
  /**
   * The six nested provider fields cache nothing: each get() asks the AppComponent again. The same
   * instances are shared by the model and presenter factories built in initialize.
   */
  private AppManagerProvider appManagerProvider;

  /**
   * Cached by DoubleCheck, so one FlauntModel serves every model binding request of this
   * component.
   */
  private javax.inject.Provider<FlauntModel> flauntModelProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached presenter: every fragment injected by this component receives this same instance.
   */
  private javax.inject.Provider<FlauntPresenter> flauntPresenterProvider;

  /**
   * Yields the FlauntModel, typed as GameReviewContract.Model through FlauntModule.provideModel,
   * and is also cached once.
   */
  private javax.inject.Provider<GameReviewContract.Model> flauntModelBindingProvider;

  /**
   * Yields the view that was passed to the FlauntModule constructor, cached once.
   */
  private javax.inject.Provider<GameReviewContract.View2> flauntViewProvider;

  /**
   * Private, so the only way in is builder().build(), which has already checked that both inputs
   * are set.
   */
  private DaggerFlauntComponent(FlauntComponentBuilder builder) {
    initialize(builder);
  }

  public static FlauntComponentBuilder builder() {
    return new FlauntComponentBuilder();
  }

  /**
   * Assignment order matters. Each field is read as an argument the moment a factory is created,
   * so a provider must be assigned above the line that passes it; otherwise the factory receives
   * null. Nothing here calls get(), so no model, view or presenter exists until the first inject.
   */
  private void initialize(final FlauntComponentBuilder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // On its first get() the wrapped factory builds the FlauntModel from the IRepositoryManager,
    // Gson and Application providers; later calls return that same instance.
    this.flauntModelProvider =
        dagger.internal.DoubleCheck.provider(
            FlauntModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Takes the cached FlauntModel and passes it through FlauntModule.provideModel, so callers see
    // it as GameReviewContract.Model.
    this.flauntModelBindingProvider =
        dagger.internal.DoubleCheck.provider(
            FlauntModelBindingProvider.create(builder.flauntModule, flauntModelProvider));

    this.flauntViewProvider =
        dagger.internal.DoubleCheck.provider(FlauntViewProvider.create(builder.flauntModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // The six providers are passed by position, so their order must follow the factory's
    // parameters. The ImageLoader comes from httpConfigProvider and the AppManager from
    // repositoryManagerProvider.
    this.flauntPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            FlauntPresenterFactory.create(
                flauntModelBindingProvider,
                flauntViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpConfigProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(FlauntFragment fragment) {
    // Each call injects the same cached presenter, so two fragments injected through one component
    // share one presenter.
    injectFlauntFragment(fragment);
  }

  /**
   * The first call triggers the whole chain: presenter, model binding, FlauntModel, and the
   * AppComponent services they read.
   */
  private FlauntFragment injectFlauntFragment(FlauntFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, flauntPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order, and called again to replace a value. build() may run more
   * than once; each run gives a new component with its own cached instances, sharing the same
   * module and AppComponent.
   */
  public static final class FlauntComponentBuilder {
    private FlauntModule flauntModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private FlauntComponentBuilder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type, checking the module first, so
     * a half-configured builder never yields a component.
     */
    public FlauntComponent build() {
      if (flauntModule == null) {
        throw new IllegalStateException(FlauntModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlauntComponent(this);
    }

    public FlauntComponentBuilder flauntModule(FlauntModule flauntModule) {
      // checkNotNull throws NullPointerException at once on null, so a null module surfaces here
      // rather than later inside a provider.
      this.flauntModule = dagger.internal.Preconditions.checkNotNull(flauntModule);
      return this;
    }

    public FlauntComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Supplies appComponent.repositoryManager(), typed as IRepositoryManager; FlauntModelFactory
   * receives it as its first argument.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException with this message instead of
      // flowing on into the model; the other nested providers check in the same way.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.gson() on each get(); only the model factory uses it.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.application(); both the model factory and the presenter factory use it.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.rxErrorHandler(), the presenter's third argument.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.imageLoader(), typed as ImageLoader; the presenter receives it as its
   * fifth argument.
   */
  private static class HttpConfigProvider
      implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.appManager(), typed as AppManager; the presenter receives it as its last
   * argument.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
