/*
 * Builds the SetPayPasswordPresenter that PasswordManageActivity uses, from a PasswordManageModule
 * and the shared AppComponent. The Builder takes both through passwordManageModule and
 * appComponent, and build refuses to proceed without either. initialize wraps each AppComponent
 * getter in a null-checked Provider and chains cached providers: SetPayPasswordModel, the module's
 * SimpleRequestContract model and view, then the presenter with four app services.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.PasswordManageModelBindingProvider;
import com.dalsalor.guardian.di.module.PasswordManageModule;
import com.dalsalor.guardian.di.module.PasswordManageViewProvider;
import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;
import com.dalsalor.guardian.mvp.model.SetPayPasswordModel;
import com.dalsalor.guardian.mvp.model.SetPayPasswordModelFactory;
import com.dalsalor.guardian.mvp.presenter.SetPayPasswordPresenter;
import com.dalsalor.guardian.mvp.presenter.SetPayPasswordPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.PasswordManageActivity;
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
 * Wires one PasswordManageActivity to its presenter from PasswordManageModule and the shared AppComponent; the model,
 * the view and the presenter are built once per component, on the first inject.
 */
public final class DaggerPasswordManageComponent implements PasswordManageComponent {
  /**
   * This message is used by every checkNotNull in initialize when an AppComponent getter returns
   * null.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * The only instance field; the rest of the graph is reachable through this provider alone.
   */
  private Provider<SetPayPasswordPresenter> presenterProvider;

  private DaggerPasswordManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the constructor. It only connects providers, so any null from the
   * AppComponent is detected on the first inject, not at build.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each of these six lambdas calls app on every get() and throws NullPointerException with
    // NON_NULL if the result is null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NON_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);
    // The model factory gets providers, so repositoryManager, gson and application are fetched
    // only when the model is first created, and DoubleCheck stops that from repeating.
    Provider<SetPayPasswordModel> modelProvider =
        DoubleCheck.provider(SetPayPasswordModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.module is read now, so the component keeps the module set at build time. The binding
    // wraps the one cached SetPayPasswordModel as a SimpleRequestContract.Model.
    Provider<SimpleRequestContract.Model> contractModelProvider =
        DoubleCheck.provider(PasswordManageModelBindingProvider.create(builder.module, modelProvider));
    // The view comes from the module and is cached, so the presenter and any other consumer see
    // one View2 instance.
    Provider<SimpleRequestContract.View2> viewProvider = DoubleCheck.provider(PasswordManageViewProvider.create(builder.module));
    // The presenter is created once, on first request. Its four app-service providers are resolved
    // then and not cached separately.
    this.presenterProvider =
        DoubleCheck.provider(
            SetPayPasswordPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(PasswordManageActivity activity) {
    // The first call triggers construction of model, view and presenter. Later activities injected
    // through this component receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private PasswordManageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, builder().appComponent(app).build() throws
     * IllegalStateException naming PasswordManageModule.
     */
    public PasswordManageComponent build() {
      if (module == null) {
        throw new IllegalStateException(PasswordManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordManageComponent(this);
    }

    public Builder passwordManageModule(PasswordManageModule module) {
      // A null module throws NullPointerException here, before build can run.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
