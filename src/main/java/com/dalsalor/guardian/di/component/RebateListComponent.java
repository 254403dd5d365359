/*
 * Builds the objects behind one RebateListNewActivity. Null-checking providers over app-wide
 * services feed RebateListNewModelFactory, the module's binding and view providers turn the model
 * into the contract model and supply the view, and RebateListNewPresenterFactory joins them into
 * the presenter. No interface is implemented, so the caller uses this type directly. Providers are
 * only wired at construction. The first inject creates the presenter, and each DoubleCheck step
 * returns its first result from then on.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RebateListNewModelBindingProvider;
import com.dalsalor.guardian.di.module.RebateListModule2;
import com.dalsalor.guardian.di.module.RebateListNewViewProvider;
import com.dalsalor.guardian.mvp.contract.RebateListContract2;
import com.dalsalor.guardian.mvp.model.RebateListNewModel;
import com.dalsalor.guardian.mvp.model.RebateListNewModelFactory;
import com.dalsalor.guardian.mvp.presenter.RebateListNewPresenter;
import com.dalsalor.guardian.mvp.presenter.RebateListNewPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.RebateListNewActivity;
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
 * Wires the application records screen (RebateListNewActivity). Written under the name its caller builds it with: the model, view and presenter are
 * scoped to one component instance, app-wide services come from the app component.
 */
public final class RebateListComponent {
  /**
   * Only this provider is kept as a field; the model, view and service providers are locals of
   * initialize.
   */
  private Provider<RebateListNewPresenter> presenterProvider;

  private RebateListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Used by both the model and the presenter. It is not cached, so each get queries the app
    // component and rejects null with NullPointerException.
    Provider<Application> applicationProvider = new Provider<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(app.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Only the model is cached; the repository manager and Gson providers passed to it check for
    // null and query the app component again on each get.
    Provider<RebateListNewModel> modelProvider = DoubleCheck.provider(RebateListNewModelFactory.create(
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
    // modelProvider must be assigned before this step, since its current value is passed in along
    // with the module read from the builder.
    Provider<RebateListContract2.RebateListNewModel2> contractModelProvider =
        DoubleCheck.provider(RebateListNewModelBindingProvider.create(builder.module, modelProvider));
    Provider<RebateListContract2.RebateListNewView> viewProvider = DoubleCheck.provider(RebateListNewViewProvider.create(builder.module));
    // Presenter inputs in factory order: contract model, view, error handler, application, image
    // loader, app manager.
    this.presenterProvider = DoubleCheck.provider(RebateListNewPresenterFactory.create(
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
  public void inject(RebateListNewActivity target) {
    // The first call creates the presenter from the cached contract model and view providers;
    // later calls reuse that same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private RebateListModule2 module;

    private AppComponent appComponent;

    private Builder() {}

    public RebateListComponent build() {
      // The module is checked first, so with neither input set the message names
      // RebateListModule2.
      if (module == null) {
        throw new IllegalStateException(RebateListModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RebateListComponent(this);
    }

    public Builder rebateListModule(RebateListModule2 module) {
      // Rejects null immediately, so build() only catches a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
