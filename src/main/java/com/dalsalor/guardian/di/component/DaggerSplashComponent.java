/*
 * Builds the objects behind one SplashActivity for the user-service lookup contract. Providers
 * over app-wide services feed SplashModelFactory, the module turns that model into the contract
 * model and supplies the view, and SplashPresenterFactory joins these into one presenter. The
 * constructor only runs initialize, which wires providers without creating objects, and the first
 * inject creates the presenter and caches it. Every app service passes through checked, so a null
 * from the app component fails when it is first used instead of reaching the model or presenter.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.SplashContractModelFactory;
import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.di.module.SplashViewFactory;
import com.dalsalor.guardian.mvp.contract.UserServiceLookupContract;
import com.dalsalor.guardian.mvp.model.SplashModel;
import com.dalsalor.guardian.mvp.model.SplashModelFactory;
import com.dalsalor.guardian.mvp.presenter.SplashPresenter;
import com.dalsalor.guardian.mvp.presenter.SplashPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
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
 * Component for the splash screen: the user-service lookup model and presenter.
 */
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Cached per component; in this class, the contract model adapter is its only reader.
   */
  private Provider<SplashModel> splashModelProvider;

  private Provider<UserServiceLookupContract.Model> contractModelProvider;

  private Provider<UserServiceLookupContract.View2> contractViewProvider;

  private Provider<SplashPresenter> presenterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These six service providers are not cached. Each get asks the app component again and checks
    // the result for null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> checked(app.repositoryManager());
    Provider<Gson> gsonProvider = () -> checked(app.gson());
    Provider<Application> applicationProvider = () -> checked(app.application());
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> checked(app.rxErrorHandler());
    Provider<ImageLoader> imageLoaderProvider = () -> checked(app.imageLoader());
    Provider<AppManager> appManagerProvider = () -> checked(app.appManager());
    this.splashModelProvider =
        DoubleCheck.provider(
            SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // This must come after splashModelProvider is assigned, because the field's current value is
    // passed here; if this step were moved earlier, the adapter would receive null.
    this.contractModelProvider =
        DoubleCheck.provider(SplashContractModelFactory.create(builder.splashModule, splashModelProvider));
    this.contractViewProvider = DoubleCheck.provider(SplashViewFactory.create(builder.splashModule));
    // Argument order as SplashPresenterFactory.create: model, view, error handler, application,
    // image loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(
            SplashPresenterFactory.create(
                contractModelProvider,
                contractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Returns its argument unchanged, or throws NullPointerException with the fixed message; every
   * app-service provider above uses it.
   */
  private static <T> T checked(T provided) {
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // The first call creates the presenter from the cached contract model and view; later calls
    // reuse it.
    BaseActivity_MembersInjector.injectMPresenter(splashActivity, presenterProvider.get());
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    public SplashComponent build() {
      // The module is checked before the app component, so with neither set the error names
      // SplashModule.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
