/*
 * Assembles the forgot-password screen around an ActionStatusContract presenter and returns it as
 * a ForgetPwdComponent. initialize wraps each app-component accessor in a null-checking provider,
 * builds a ForgetPwdModel from the repository manager, Gson and application, and lets
 * ForgetPwdModule bind it to the contract and supply the view. The presenter factory then takes
 * those plus the error handler, application, image loader and app manager. The Builder needs both
 * inputs before build succeeds.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ForgetPwdModelBindingProvider;
import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.di.module.ForgetPwdViewProvider;
import com.dalsalor.guardian.mvp.contract.ActionStatusContract;
import com.dalsalor.guardian.mvp.model.ForgetPwdModel;
import com.dalsalor.guardian.mvp.model.ForgetPwdModelFactory;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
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
 * Wires one ForgetPwdActivity to its presenter from ForgetPwdModule and the shared AppComponent; the model,
 * the view and the presenter are built once per component, on the first inject.
 */
public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  /**
   * Used by every null check in initialize; the NullPointerException it labels is thrown at get
   * time, after build has returned.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  private Provider<ForgetPwdPresenter> presenterProvider;

  private DaggerForgetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; each provider is declared before the factory that needs it.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These providers cache nothing: each get calls the app component again and checks for null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NON_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);
    // From here on each step is wrapped in DoubleCheck, so each object is built once per
    // component.
    Provider<ForgetPwdModel> modelProvider =
        DoubleCheck.provider(ForgetPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<ActionStatusContract.Model> contractModelProvider =
        DoubleCheck.provider(ForgetPwdModelBindingProvider.create(builder.module, modelProvider));
    Provider<ActionStatusContract.View2> viewProvider = DoubleCheck.provider(ForgetPwdViewProvider.create(builder.module));
    // The same applicationProvider is passed here and to the model factory.
    this.presenterProvider =
        DoubleCheck.provider(
            ForgetPwdPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    // The presenter is created on the first call; later calls, for any activity, reuse it.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ForgetPwdModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ForgetPwdComponent build() {
      // Module first, so a builder missing both reports the module.
      if (module == null) {
        throw new IllegalStateException(ForgetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPwdComponent(this);
    }

    public Builder forgetPwdModule(ForgetPwdModule module) {
      // Rejects null with a NullPointerException at once; a repeated call replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; build must follow to create the component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
