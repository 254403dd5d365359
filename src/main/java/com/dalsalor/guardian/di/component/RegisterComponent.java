/*
 * Builds by hand the object graph for the registration screen. The Builder collects a
 * RegisterModule and an AppComponent, and build() refuses to run without both. initialize() then
 * chains providers: AppComponent services feed the model factory, the model feeds the contract
 * binding, and that binding, the module's view and further services feed the presenter factory.
 * inject() stores the presenter in the activity through the base-class member injector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RegisterModelBindingProvider;
import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.di.module.RegisterViewProvider;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.RegisterModel;
import com.dalsalor.guardian.mvp.model.RegisterModelFactory;
import com.dalsalor.guardian.mvp.presenter.RegisterPresenter;
import com.dalsalor.guardian.mvp.presenter.RegisterPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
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
 * Wires one RegisterActivity to its presenter from RegisterModule and the shared AppComponent; the model,
 * the view and the presenter are built once per component, on the first inject.
 */
public final class RegisterComponent {
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * The one provider kept after initialize(); DoubleCheck memoizes it, so every inject on this
   * component receives the same presenter.
   */
  private Provider<RegisterPresenter> presenterProvider;

  private RegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These lambdas cache nothing: each get() calls the AppComponent accessor again, and a null
    // result throws NullPointerException with NON_NULL at that moment, not during build().
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
    // Shared by the model factory and the presenter factory below.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NON_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);
    // DoubleCheck keeps at most one RegisterModel per component, and the binding wrapped round it
    // is cached the same way.
    Provider<RegisterModel> modelProvider =
        DoubleCheck.provider(RegisterModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<LoginContract.Model> contractModelProvider =
        DoubleCheck.provider(RegisterModelBindingProvider.create(builder.module, modelProvider));
    // The view is taken from builder.module, not from the activity later passed to inject.
    Provider<LoginContract.View2> viewProvider = DoubleCheck.provider(RegisterViewProvider.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  public void inject(RegisterActivity activity) {
    // A second inject on the same component gets the presenter the first one built.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private RegisterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters below already reject null, so these checks catch only a setter that was never
     * called before build().
     */
    public RegisterComponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponent(this);
    }

    public Builder registerModule(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
