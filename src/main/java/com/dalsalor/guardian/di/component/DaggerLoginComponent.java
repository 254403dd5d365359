/*
 * Gives a LoginActivity its LoginPresenter by assembling providers from a LoginModule and an
 * AppComponent. Builder gathers the two inputs and checks them. initialize() then chains
 * AppComponent services into a LoginModel, uses the module to wrap that model and to supply the
 * view, and passes everything to the presenter factory. inject() reads the presenter from that
 * chain and sets it on the activity through BaseActivity_MembersInjector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.LoginContractModelFactory;
import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.di.module.LoginViewFactory;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.contract.login.LoginContractView;
import com.dalsalor.guardian.mvp.contract.login.LoginView;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.dalsalor.guardian.mvp.model.LoginModelFactory;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.guardian.mvp.presenter.LoginPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance owns one presenter. Injecting a second LoginActivity through the same instance
 * hands it the presenter already created, not a new one.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * Cached by DoubleCheck, so one LoginModel is created per component and shared by everything
   * built from it.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * Despite the field name, this provider holds the LoginContractView that the module derives from
   * the model. It is the first argument the presenter factory receives.
   */
  private Provider<LoginContractView> contractModelProvider;

  /**
   * Holds the LoginView supplied by the module. It is cached, so the presenter and any later
   * consumer of this provider see one view object.
   */
  private Provider<LoginView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<LoginPresenter> presenterProvider;

  /**
   * The constructor is reachable only from Builder.build(), so initialize() can assume both
   * builder fields are non-null.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: the AppComponent providers first, then the model, then
   * the module-based providers, and finally the presenter. Each create() call captures the field
   * values present at that moment, so a field still null at that point would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Takes the repository manager, Gson and application providers in this order, matching the
    // factory's parameter order. The DoubleCheck wrapper ensures the model is built once.
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the model provider into the contract type. Because the model provider is
    // cached, this step always sees the same LoginModel.
    this.contractModelProvider =
        DoubleCheck.provider(LoginContractModelFactory.create(builder.loginModule, loginModelProvider));
    // The view comes from the module alone and needs nothing from the AppComponent.
    this.contractViewProvider = DoubleCheck.provider(LoginViewFactory.create(builder.loginModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The argument order must match LoginPresenterFactory.create: contract model, view, error
    // handler, application, image loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                contractModelProvider,
                contractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Delegates to injectActivity and drops its return value, since the activity is changed in
    // place.
    injectActivity(loginActivity);
  }

  private LoginActivity injectActivity(LoginActivity instance) {
    // Calling get() here is what first creates the presenter. Any failure in the chain, such as a
    // null from the AppComponent, surfaces from this call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both loginModule() and appComponent() are required before build(). Setting one twice keeps the
   * last value given.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, calling build() without loginModule() throws IllegalStateException with the
     * LoginModule canonical name plus " must be set". The AppComponent is only checked after that.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected here immediately with NullPointerException, so build() never sees a null
     * that was passed in explicitly.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.application() to Provider. It re-queries on every get() and throws
   * NullPointerException with the quoted message if the result is null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the repository manager, which only the model factory uses.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson from the AppComponent, null-checked in the same way and passed only to the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The AppManager for the presenter factory, fetched again on each get().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The ImageLoader for the presenter factory, with the same null check.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The RxErrorHandler for the presenter factory. It is the third argument in that factory's
   * parameter list.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
