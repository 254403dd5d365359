/*
 * Supplies MyFansFragment with a MyFansPresenter built from a MyFansModule and the shared
 * AppComponent. The Builder requires both before build. The constructor links cached providers
 * from MyFansModel, through the module's provideModel and provideView, to the presenter factory,
 * which also takes four app services as method references. Creation waits for the first inject,
 * and each later inject on the same component reuses that presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyFansModule;
import com.dalsalor.guardian.mvp.contract.MyFansContract;
import com.dalsalor.guardian.mvp.model.MyFansModel;
import com.dalsalor.guardian.mvp.model.MyFansModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyFansPresenter;
import com.dalsalor.guardian.mvp.presenter.MyFansPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires MyFansFragment to its presenter. One model and one presenter per built component.
 */
public final class DaggerMyFansComponent implements MyFansComponent {
  /**
   * This provider is the only field and the entry to the whole graph.
   */
  private Provider<MyFansPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  private DaggerMyFansComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MyFansModule module = builder.module;
    // app::repositoryManager and the other references serve as Providers and call the AppComponent
    // on each get(). DoubleCheck limits that to the single model build.
    Provider<MyFansModel> modelObject = DoubleCheck.provider(MyFansModelFactory.create(app::repositoryManager, app::gson, app::application));
    // provideModel gets the one cached MyFansModel; the module is captured from the builder at
    // construction.
    Provider<MyFansContract.IMyFansModel> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    // The module's provideView result is cached, so the presenter receives one view per component.
    Provider<MyFansContract.MyFansModel2> view = DoubleCheck.provider(() -> module.provideView());
    this.presenterProvider = DoubleCheck.provider(MyFansPresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyFansFragment fragment) {
    // This builds the presenter on the first call. Any fragment injected afterwards through this
    // component receives the same instance.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private MyFansModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with both missing the message names MyFansModule.
     */
    public MyFansComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyFansModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFansComponent(this);
    }

    public Builder module(MyFansModule module) {
      // Null fails here with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
