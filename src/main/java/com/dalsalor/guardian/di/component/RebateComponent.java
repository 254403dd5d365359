/*
 * Builds the objects behind one RebateRecordFragment. App-wide services are wrapped in
 * null-checking providers, RebateRecordModelFactory makes the model, the module's binding and view
 * providers adapt it and supply the view, and RebateRecordPresenterFactory joins them into the
 * presenter. The class implements no interface, so callers hold it by its own type and call inject
 * directly. Construction only wires providers. The first inject creates the presenter, and each
 * DoubleCheck step keeps its first result for the life of this component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RebateRecordModelBindingProvider;
import com.dalsalor.guardian.di.module.RebateRecordModule;
import com.dalsalor.guardian.di.module.RebateRecordViewProvider;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.RebateRecordModel;
import com.dalsalor.guardian.mvp.model.RebateRecordModelFactory;
import com.dalsalor.guardian.mvp.presenter.RebateRecordPresenter;
import com.dalsalor.guardian.mvp.presenter.RebateRecordPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.RebateRecordFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one application records tab (RebateRecordFragment). Written under the name its caller builds it with: the model, view and presenter are
 * scoped to one component instance, app-wide services come from the app component.
 */
public final class RebateComponent {
  /**
   * Only this provider is kept as a field; the others are locals of initialize.
   */
  private Provider<RebateRecordPresenter> presenterProvider;

  private RebateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Shared by the model and the presenter, but not cached: each get calls the app component and
    // throws NullPointerException if it returns null.
    Provider<Application> applicationProvider = new Provider<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(app.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The repository manager and Gson providers below are anonymous classes that check for null on
    // every get; only the model built from them is cached.
    Provider<RebateRecordModel> modelProvider = DoubleCheck.provider(RebateRecordModelFactory.create(
        new Provider<IRepositoryManager>() {
          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(app.repositoryManager(), "Cannot return null from a non-@Nullable component method");
          }
        },
        new Provider<Gson>() {
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(app.gson(), "Cannot return null from a non-@Nullable component method");
          }
        },
        applicationProvider));
    // builder.module is read here, during initialize, and passed to the binding provider together
    // with the cached model provider.
    Provider<RebateRecordContract.Model> contractModelProvider =
        DoubleCheck.provider(RebateRecordModelBindingProvider.create(builder.module, modelProvider));
    Provider<RebateRecordContract.View2> viewProvider = DoubleCheck.provider(RebateRecordViewProvider.create(builder.module));
    // Argument order follows the factory: contract model, view, error handler, application, image
    // loader, app manager.
    this.presenterProvider = DoubleCheck.provider(RebateRecordPresenterFactory.create(
        contractModelProvider,
        viewProvider,
        new Provider<RxErrorHandler>() {
          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(app.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        },
        applicationProvider,
        new Provider<ImageLoader>() {
          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(app.imageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        },
        new Provider<AppManager>() {
          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(app.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        }));
  }

  /** Hands the single cached presenter to the screen through the base library setter. */
  public void inject(RebateRecordFragment target) {
    // The first call creates the presenter from the cached contract model and view providers;
    // later calls return that same presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private RebateRecordModule module;

    private AppComponent appComponent;

    private Builder() {}

    public RebateComponent build() {
      // The module is checked before the app component, and the message names the first unset
      // input by its canonical class name.
      if (module == null) {
        throw new IllegalStateException(RebateRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RebateComponent(this);
    }

    public Builder rebateRecordModule(RebateRecordModule module) {
      // Rejects null at once with NullPointerException, so build() only catches a setter that was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
