/*
 * Wires together everything AccountActivity needs and injects its AccountPresenter. The Builder
 * takes an AccountModule and the shared AppComponent, and build() refuses to proceed unless both
 * are set. The constructor then runs initialize, which chains providers in dependency order:
 * uncached wrappers over AppComponent services, a cached AccountModel, two cached module bindings,
 * and a cached presenter on top. inject only pulls that presenter, so it is created on the first
 * injection and reused for every later one through the same component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.AccountModule;
import com.dalsalor.guardian.di.module.AccountModelBindingProvider;
import com.dalsalor.guardian.di.module.AccountViewFactory;
import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.AccountModel;
import com.dalsalor.guardian.mvp.model.AccountModelFactory;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.presenter.AccountPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAccountComponent implements AccountComponent {
  // DoubleCheck-wrapped: one AccountModel per component, created on the first get() and reused
  // after that.
  private Provider<AccountModel> accountModelProvider;

  private Provider<AccountContract.AccountContractView> viewProvider;

  // Built from the module alone, so it need not follow the model provider; it only has to precede
  // the presenter factory.
  private Provider<AccountContract.View2> modelProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  // The cached presenter that all other providers here are wired to feed.
  private Provider<AccountPresenter> presenterProvider;

  private DaggerAccountComponent(Builder builder) {
    // Runs all wiring before build() returns the instance, so inject never sees an unset provider.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent wrappers are assigned first because the factories below capture these
    // fields by reference when they are created; a field still null at that point would stay null
    // inside the factory.
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.accountModelProvider =
        DoubleCheck.provider(
            AccountModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // Built from the module and the cached model, so every get() of this binding receives the same
    // AccountModel.
    this.viewProvider =
        DoubleCheck.provider(
            AccountModelBindingProvider.create(builder.accountModule, accountModelProvider));

    this.modelProvider =
        DoubleCheck.provider(AccountViewFactory.create(builder.accountModule));

    // The last three wrappers serve only the presenter, so they are created right before it.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider =
        new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    // Arguments are positional and must follow the factory's parameter order: view binding, module
    // binding, error handler, Application, ImageLoader wrapper, AppManager wrapper.
    this.presenterProvider =
        DoubleCheck.provider(
            AccountPresenterFactory.create(
                viewProvider,
                modelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(AccountActivity activity) {
    injectAccountActivity(activity);
  }

  // The first call builds and caches the presenter; a second activity injected through the same
  // component shares it, while a fresh component builds a new one.
  private AccountActivity injectAccountActivity(AccountActivity instance) {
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
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // flowing on into the model.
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

  // Supplies the AppComponent's ImageLoader, read again on every get().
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

  // Supplies the AppComponent's AppManager.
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

  // Each setter rejects null immediately and returns the builder for chaining; calling a setter
  // twice keeps the later value.
  public static final class Builder {
    private AccountModule accountModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AccountComponent build() {
      // The module is checked before the AppComponent, so with neither set the exception names
      // AccountModule.
      if (accountModule == null) {
        throw new IllegalStateException(AccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }
  }
}
