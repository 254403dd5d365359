/*
 * Assembles the change-login-password screen around a GenericSubmitContract presenter. initialize
 * chains six app-service providers into a ChangeLoginPwdModel, binds that to the contract model
 * through the module, takes the view from the module too, and feeds all of it to the presenter
 * factory. The Builder must receive both the module and the app component before build, or build
 * throws.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ChangeLoginPwdModelBindingProvider;
import com.dalsalor.guardian.di.module.ChangeLoginPwdModule;
import com.dalsalor.guardian.di.module.ChangeLoginPwdViewProvider;
import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;
import com.dalsalor.guardian.mvp.model.ChangeLoginPwdModel;
import com.dalsalor.guardian.mvp.model.ChangeLoginPwdModelFactory;
import com.dalsalor.guardian.mvp.presenter.ChangeLoginPwdPresenter;
import com.dalsalor.guardian.mvp.presenter.ChangeLoginPwdPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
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
 * Wires one ChangeLoginPwdActivity to its presenter from ChangeLoginPwdModule and the shared AppComponent; the model,
 * the view and the presenter are built once per component, on the first inject.
 */
public final class ChangeLoginPwdComponent {
  /**
   * Message given to checkNotNull when an app-component accessor returns null; the resulting
   * NullPointerException appears at the get that asked, not at build.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  private Provider<ChangeLoginPwdPresenter> presenterProvider;

  private ChangeLoginPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; statements follow dependency order, since each factory needs
   * the providers declared above it.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These six providers are not cached: each get asks the app component again and checks the
    // answer for null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NON_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);
    // Only the model, the contract binding, the view and the presenter are wrapped in DoubleCheck,
    // so each of them is built once per component.
    Provider<ChangeLoginPwdModel> modelProvider =
        DoubleCheck.provider(ChangeLoginPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<GenericSubmitContract.Model> contractModelProvider =
        DoubleCheck.provider(ChangeLoginPwdModelBindingProvider.create(builder.module, modelProvider));
    Provider<GenericSubmitContract.View2> viewProvider = DoubleCheck.provider(ChangeLoginPwdViewProvider.create(builder.module));
    // applicationProvider is passed here and to the model factory above, so both read the
    // application through the same provider.
    this.presenterProvider =
        DoubleCheck.provider(
            ChangeLoginPwdPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * A second activity injected through the same component receives the first activity's presenter,
   * because the presenter provider is cached.
   */
  public void inject(ChangeLoginPwdActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ChangeLoginPwdModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ChangeLoginPwdComponent build() {
      // The module is checked before the app component, so an empty builder reports the module.
      if (module == null) {
        throw new IllegalStateException(ChangeLoginPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangeLoginPwdComponent(this);
    }

    public Builder changeLoginPwdModule(ChangeLoginPwdModule module) {
      // Null is rejected here with a NullPointerException rather than later in build; calling the
      // setter again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; the app component is only read once build runs
      // initialize.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
