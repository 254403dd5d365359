/*
 * Builds the presenter for FriendsSearchActivity from a FriendsSearchModule and the shared
 * AppComponent, then sets it on the activity. The Builder collects both inputs and build refuses
 * to run until both are set. The constructor chains cached providers: the concrete model, the
 * module's model binding and view, and a presenter that takes those two plus four app services.
 * Nothing is created until the first inject, and every later inject on the same component receives
 * the same presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendsSearchModule;
import com.dalsalor.guardian.di.module.FriendsSearchModelBindingProvider;
import com.dalsalor.guardian.di.module.FriendsSearchViewProvider;
import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;
import com.dalsalor.guardian.mvp.model.FriendsSearchModel;
import com.dalsalor.guardian.mvp.presenter.FriendsSearchPresenter;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the forum search (FriendsSearchActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerFriendsSearchComponent implements FriendsSearchComponent {
  /**
   * This is the only field kept. The model and view providers stay alive only through the
   * references this provider's lambda captured.
   */
  private Provider<FriendsSearchPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  private DaggerFriendsSearchComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final FriendsSearchModule module = builder.module;
    // The lambda reads repositoryManager, gson and application from app when it first runs, not
    // here. DoubleCheck makes that happen once per component.
    Provider<FriendsSearchModel> modelObject = DoubleCheck.provider(() -> new FriendsSearchModel(app.repositoryManager(), app.gson(), app.application()));
    Provider<FriendsSearchContract.FriendsSearchModel2> model = DoubleCheck.provider(FriendsSearchModelBindingProvider.create(module, modelObject));
    Provider<FriendsSearchContract.FriendsSearchView> view = DoubleCheck.provider(FriendsSearchViewProvider.create(module));
    // model.get() and view.get() sit inside the lambda, so the module's model and view are
    // resolved only when the presenter is first requested.
    this.presenterProvider = DoubleCheck.provider(() -> new FriendsSearchPresenter(
        model.get(), view.get(), app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FriendsSearchActivity activity) {
    // The first call builds the whole chain. A second activity injected through this component
    // gets the same presenter instance, not a new one.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private FriendsSearchModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so a builder with neither set reports the
     * missing FriendsSearchModule.
     */
    public FriendsSearchComponent build() {
      if (module == null) {
        throw new IllegalStateException(FriendsSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsSearchComponent(this);
    }

    public Builder module(FriendsSearchModule module) {
      // A null module fails here with NullPointerException, before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
