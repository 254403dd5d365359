/*
 * Builds the dependency graph for WithdrawalsActivity and injects its WithdrawalsPresenter. The
 * Builder requires a WithdrawalsModule and the shared AppComponent, and build() throws if either
 * is absent. initialize, called from the private constructor, creates uncached wrappers that read
 * services from the AppComponent, then a cached WithdrawalsModel, two cached module bindings typed
 * by ChargeRateContract, and a cached presenter built from all of them. inject fetches that
 * presenter, so it exists from the first injection on and is shared by later ones through the same
 * component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.di.module.WithdrawalsModelBindingProvider;
import com.dalsalor.guardian.di.module.WithdrawalsViewFactory;
import com.dalsalor.guardian.mvp.contract.ChargeRateContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;
import com.dalsalor.guardian.mvp.model.WithdrawalsModelFactory;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsPresenter;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWithdrawalsComponent implements WithdrawalsComponent {
  // Cached through DoubleCheck, so every consumer of this provider within the component gets the
  // same WithdrawalsModel.
  private Provider<WithdrawalsModel> withdrawalsModelProvider;

  // Holds a ChargeRateContract.Model built from the module and the cached model; it is passed to
  // the presenter factory first.
  private Provider<ChargeRateContract.Model> viewProvider;

  // Holds a ChargeRateContract.View2 built from the module alone; it is passed to the presenter
  // factory second.
  private Provider<ChargeRateContract.View2> modelProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  // The cached presenter, which every other provider here is wired to feed.
  private Provider<WithdrawalsPresenter> presenterProvider;

  private DaggerWithdrawalsComponent(Builder builder) {
    // All providers are set before the constructor returns, so inject never meets a null field.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These wrappers must exist before the model factory below, which captures the field values at
    // creation; reordering would hand it null references.
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.withdrawalsModelProvider =
        DoubleCheck.provider(
            WithdrawalsModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // Must follow the model provider assignment for the same reason: the field is read here, not
    // later.
    this.viewProvider =
        DoubleCheck.provider(
            WithdrawalsModelBindingProvider.create(builder.module, withdrawalsModelProvider));

    this.modelProvider =
        DoubleCheck.provider(WithdrawalsViewFactory.create(builder.module));

    // The last three wrappers are consumed only by the presenter factory and so are created just
    // before it.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider =
        new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    // The order of arguments follows the factory's parameters; the last two are the ImageLoader
    // and AppManager wrappers, in that order.
    this.presenterProvider =
        DoubleCheck.provider(
            WithdrawalsPresenterFactory.create(
                viewProvider,
                modelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(WithdrawalsActivity activity) {
    injectWithdrawalsActivity(activity);
  }

  // presenterProvider.get() builds the presenter on the first call and returns the cached one
  // after that, so activities injected by one component share a presenter.
  private WithdrawalsActivity injectWithdrawalsActivity(WithdrawalsActivity instance) {
    // hands the presenter to the activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent fails here with a NullPointerException and this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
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

  private static class ApplicationProvider implements Provider<Application> {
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Returns the AppComponent's ImageLoader, fetched anew on each get().
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Returns the AppComponent's AppManager.
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Setters reject null on the spot and return the builder; setting a value twice keeps the last
  // one.
  public static final class Builder {
    private WithdrawalsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder withdrawalsModule(WithdrawalsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WithdrawalsComponent build() {
      // The module check runs first, so with neither input set the message names
      // WithdrawalsModule.
      if (module == null) {
        throw new IllegalStateException(WithdrawalsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalsComponent(this);
    }
  }
}
