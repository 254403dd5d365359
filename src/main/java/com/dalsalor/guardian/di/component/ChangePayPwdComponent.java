/*
 * Assembles the change-pay-password screen around a GenericActionContract presenter. initialize
 * turns the app component's accessors into null-checked providers, builds a ChangePayPwdModel from
 * three of them, binds it to the contract model and takes the view through ChangePayPwdModule,
 * then passes those with the remaining services to the presenter factory. Both builder values must
 * be set before build, which otherwise throws IllegalStateException.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ChangePayPwdModelBindingProvider;
import com.dalsalor.guardian.di.module.ChangePayPwdModule;
import com.dalsalor.guardian.di.module.ChangePayPwdViewProvider;
import com.dalsalor.guardian.mvp.contract.GenericActionContract;
import com.dalsalor.guardian.mvp.model.ChangePayPwdModel;
import com.dalsalor.guardian.mvp.model.ChangePayPwdModelFactory;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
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
 * Wires one ChangePayPwdActivity to its presenter from ChangePayPwdModule and the shared AppComponent; the model,
 * the view and the presenter are built once per component, on the first inject.
 */
public final class ChangePayPwdComponent {
  /**
   * Shared message for every null check below; a null service fails with a NullPointerException at
   * the moment its provider is asked, not when the component is built.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  private Provider<ChangePayPwdPresenter> presenterProvider;

  private ChangePayPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the constructor; each provider is declared before the factory that takes it.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Uncached: every get calls back into the app component and repeats the null check.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NON_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);
    // DoubleCheck makes the first get build the model and every later get return that same object.
    Provider<ChangePayPwdModel> modelProvider =
        DoubleCheck.provider(ChangePayPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<GenericActionContract.Model> contractModelProvider =
        DoubleCheck.provider(ChangePayPwdModelBindingProvider.create(builder.module, modelProvider));
    Provider<GenericActionContract.View2> viewProvider = DoubleCheck.provider(ChangePayPwdViewProvider.create(builder.module));
    // applicationProvider feeds both this factory and the model factory above.
    this.presenterProvider =
        DoubleCheck.provider(
            ChangePayPwdPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Repeated calls, even for different activities, hand over the one cached presenter.
   */
  public void inject(ChangePayPwdActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ChangePayPwdModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ChangePayPwdComponent build() {
      // The module is checked first, so if both are missing only the module is reported.
      if (module == null) {
        throw new IllegalStateException(ChangePayPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangePayPwdComponent(this);
    }

    public Builder changePayPwdModule(ChangePayPwdModule module) {
      // checkNotNull throws NullPointerException at once for null; a second call overwrites the
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null the same way; build still has to be called to create the component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
