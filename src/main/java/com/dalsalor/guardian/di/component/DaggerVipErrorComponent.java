/*
 * Builds the objects behind the VIP error screen and hands the presenter to a VipErrorActivity. A
 * Builder collects a VipErrorModule and an app-wide AppComponent, and initialize then chains the
 * providers. The model is made from the repository manager, Gson and the Application. The module
 * turns that model into the contract Model and also supplies the View2. The presenter is made from
 * those two plus four app-level services. Model, contract pieces and presenter are cached per
 * component instance, while the app-level services are fetched from the AppComponent on every
 * request.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.VipErrorContractModelFactory;
import com.dalsalor.guardian.di.module.VipErrorModule;
import com.dalsalor.guardian.di.module.VipErrorViewFactory;
import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;
import com.dalsalor.guardian.mvp.model.VipErrorModel;
import com.dalsalor.guardian.mvp.model.VipErrorModelFactory;
import com.dalsalor.guardian.mvp.presenter.VipErrorPresenter;
import com.dalsalor.guardian.mvp.presenter.VipErrorPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance holds one cached presenter, so a fresh presenter needs a freshly built component.
 */
public final class DaggerVipErrorComponent implements VipErrorComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the model is created on the first get and that same instance is
   * returned afterwards.
   */
  private Provider<VipErrorModel> modelProvider;

  /**
   * Supplies the contract Model that the module builds from the cached model; it is the first
   * argument to the presenter factory.
   */
  private Provider<ApplicationSubmitContract.Model> contractViewProvider;

  /**
   * Supplies the contract View2, taken from the module alone; it is the presenter factory's second
   * argument.
   */
  private Provider<ApplicationSubmitContract.View2> contractModelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<VipErrorPresenter> presenterProvider;

  /**
   * Private so that construction goes through Builder.build, which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerVipErrorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any provider built from it, because the factories receive the
   * field values as they are at the call, and an unassigned field is still null.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Nothing is created yet; the model is first built when the presenter is first requested.
    this.modelProvider =
        DoubleCheck.provider(
            VipErrorModelFactory.create(
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Reads this.modelProvider, so this line must stay after the assignment above.
    this.contractViewProvider =
        DoubleCheck.provider(
            VipErrorContractModelFactory.create(builder.module, this.modelProvider));

    this.contractModelProvider =
        DoubleCheck.provider(VipErrorViewFactory.create(builder.module));

    // These three wrap AppComponent lookups directly and are not cached, so each get asks the
    // AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Arguments are positional and the nested providers are raw Provider types, so the compiler
    // does not check that each one fills the slot for the value it returns. Here
    // httpConfigProvider yields the ImageLoader and imageLoaderProvider yields the AppManager.
    this.presenterProvider =
        DoubleCheck.provider(
            VipErrorPresenterFactory.create(
                contractViewProvider,
                contractModelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpConfigProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(VipErrorActivity activity) {
    // Several injections through one component all receive the same presenter, because
    // presenterProvider keeps its first result.
    injectVipErrorActivity(activity);
  }

  private VipErrorActivity injectVipErrorActivity(VipErrorActivity instance) {
    // The first get here builds the whole chain in order: model, contract Model, View2, then the
    // presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private VipErrorModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the message names
     * the module.
     */
    public VipErrorComponent build() {
      if (module == null) {
        throw new IllegalStateException(VipErrorModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      // Builder fields are read only during initialize, so changing them after build has no effect
      // on this component.
      return new DaggerVipErrorComponent(this);
    }

    public Builder setModule(VipErrorModule module) {
      // A null argument throws a NullPointerException here, so build's checks only fail when a
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(
        com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Returns AppComponent.repositoryManager(), which the model factory takes first; get throws if
   * that call returns null.
   */
  private static class AppManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.gson(), throwing a NullPointerException with the message below when it is
   * null.
   */
  private static class GsonProvider implements Provider {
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
   * The model factory and the presenter factory share this provider, so both receive
   * AppComponent.application().
   */
  private static class ApplicationProvider implements Provider {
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

  /**
   * Supplies the RxErrorHandler for the presenter; it is not cached, so each get reads it again.
   */
  private static class RxErrorHandlerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpConfigProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns AppComponent.imageLoader() and throws on null.
     */
    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns AppComponent.appManager() and throws on null.
     */
    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
