/*
 * Injects a presenter into WelfareDetailActivity, built from a WelfareDetailModule and the
 * app-wide AppComponent. The Builder collects both, directly or through two forwarding aliases,
 * and build rejects the call if either is absent. initialize chains the providers so the first
 * presenter request builds the model, then the contract Model and View2, then the presenter. Each
 * of those is kept for the life of the component. AppComponent services are looked up afresh on
 * every request.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WelfareDetailContractModelFactory;
import com.dalsalor.guardian.di.module.WelfareDetailModule;
import com.dalsalor.guardian.di.module.WelfareDetailViewFactory;
import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.WelfareDetailModel;
import com.dalsalor.guardian.mvp.model.WelfareDetailModelFactory;
import com.dalsalor.guardian.mvp.presenter.WelfareDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.WelfareDetailPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A component instance owns one presenter graph; build another component to get new objects.
 */
public final class DaggerWelfareDetailComponent implements WelfareDetailComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so the WelfareDetailModel is made once and shared within this component.
   */
  private Provider<WelfareDetailModel> modelProvider;

  /**
   * Supplies the WelfareDetailContract.Model, built by the module from the cached model; the
   * presenter factory takes it first.
   */
  private Provider<WelfareDetailContract.Model> contractViewProvider;

  /**
   * Supplies the WelfareDetailContract.View2 from the module; the presenter factory takes it
   * second.
   */
  private Provider<WelfareDetailContract.View2> contractModelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<WelfareDetailPresenter> presenterProvider;

  /**
   * Private, so construction always passes through build's null checks.
   */
  private DaggerWelfareDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before anything that consumes them; reordering would hand a factory a
   * null provider.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The inputs, in order, are repository manager, Gson and Application; the model is built only
    // when first requested.
    this.modelProvider =
        DoubleCheck.provider(
            WelfareDetailModelFactory.create(
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Must come after modelProvider is set, since it captures that field's current value.
    this.contractViewProvider =
        DoubleCheck.provider(
            WelfareDetailContractModelFactory.create(builder.module, this.modelProvider));

    // Needs only the module, but is cached so that one View2 serves the presenter.
    this.contractModelProvider =
        DoubleCheck.provider(WelfareDetailViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Arguments match by position only, and the raw nested providers let a wrong order compile.
    // httpConfigProvider yields the ImageLoader, and imageLoaderProvider yields the AppManager.
    this.presenterProvider =
        DoubleCheck.provider(
            WelfareDetailPresenterFactory.create(
                contractViewProvider,
                contractModelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpConfigProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(WelfareDetailActivity activity) {
    // Repeated calls on one component reuse the same presenter rather than building a new one.
    injectWelfareDetailActivity(activity);
  }

  private WelfareDetailActivity injectWelfareDetailActivity(WelfareDetailActivity instance) {
    // The first get triggers construction of the full chain; afterwards the cached presenter is
    // returned.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private WelfareDetailModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException for the module first, then for the AppComponent, naming the
     * missing type.
     */
    public WelfareDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            WelfareDetailModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      // Builder state is consumed only here; later setter calls do not reach an existing
      // component.
      return new DaggerWelfareDetailComponent(this);
    }

    public Builder setModule(WelfareDetailModule module) {
      // A null module fails here with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(
        com.jess.arms.di.component.AppComponent appComponent) {
      // A null AppComponent fails here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** The names WelfareDetailActivity builds with. */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Same effect as setAppComponent, including the null check; the last value set before build
      // is the one used.
      return setAppComponent(appComponent);
    }

    /**
     * Forwards to setModule, so null is rejected and this is returned for chaining.
     */
    public Builder welfareDetailModule(WelfareDetailModule module) {
      return setModule(module);
    }
  }

  /**
   * Returns AppComponent.repositoryManager() for the model factory, throwing a
   * NullPointerException with the message below if it is null.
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
   * Returns AppComponent.gson() under the same null rule.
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
   * Shared by the model and presenter factories, both reading AppComponent.application().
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
   * Not cached: each get asks AppComponent.rxErrorHandler() again.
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
