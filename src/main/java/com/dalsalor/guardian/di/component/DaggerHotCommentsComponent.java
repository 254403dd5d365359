/*
 * Builds the presenter for HotCommentsActivity from a HotCommentsModule and the shared
 * AppComponent, and sets it on the activity. The constructor chains cached providers:
 * HotCommentsModel from three app services, the module's model and view, then a presenter factory
 * fed those plus four app services. The Builder demands both inputs before build. Nothing is
 * instantiated until the first inject, and every later inject on the same component gets the same
 * presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.HotCommentsModule;
import com.dalsalor.guardian.mvp.contract.HotCommentsContract;
import com.dalsalor.guardian.mvp.model.HotCommentsModel;
import com.dalsalor.guardian.mvp.model.HotCommentsModelFactory;
import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the hot comments list (HotCommentsActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerHotCommentsComponent implements HotCommentsComponent {
  /**
   * This is the only field; it keeps the rest of the provider chain reachable.
   */
  private Provider<HotCommentsPresenter> presenterProvider;

  private DaggerHotCommentsComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final HotCommentsModule module = builder.module;
    // Method references such as app::repositoryManager act as Providers, calling the AppComponent
    // on every get() without a null check. The cache means the model asks once.
    Provider<HotCommentsModel> modelObject = DoubleCheck.provider(HotCommentsModelFactory.create(app::repositoryManager, app::gson, app::application));
    // provideModel receives the cached HotCommentsModel, so the module's binding always wraps the
    // single model instance.
    Provider<HotCommentsContract.HotCommentsModelContract> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    Provider<HotCommentsContract.HotCommentsView> view = DoubleCheck.provider(() -> module.provideView());
    // The four app services are passed as method references and are resolved only when the
    // presenter factory runs on first request.
    this.presenterProvider = DoubleCheck.provider(HotCommentsPresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HotCommentsActivity activity) {
    // The first call runs the whole chain, and later calls return the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private HotCommentsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so with both missing the message names
     * HotCommentsModule.
     */
    public HotCommentsComponent build() {
      if (module == null) {
        throw new IllegalStateException(HotCommentsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotCommentsComponent(this);
    }

    public Builder module(HotCommentsModule module) {
      // A null module throws NullPointerException here, not at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
