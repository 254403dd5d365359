/*
 * Wires MyFollowFragment to a MyFollowPresenter built from a MyFollowModule and the shared
 * AppComponent. The Builder must receive both before build succeeds. The constructor chains cached
 * providers: MyFollowModel from three app services, the module's provideModel and provideView, and
 * the presenter factory, which also takes four app services as method references. All creation is
 * deferred to the first inject, and later injects on the same component return that same
 * presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyFollowModule;
import com.dalsalor.guardian.mvp.contract.MyFollowContract;
import com.dalsalor.guardian.mvp.model.MyFollowModel;
import com.dalsalor.guardian.mvp.model.MyFollowModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyFollowPresenter;
import com.dalsalor.guardian.mvp.presenter.MyFollowPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires MyFollowFragment to its presenter. One model and one presenter per built component.
 */
public final class DaggerMyFollowComponent implements MyFollowComponent {
  /**
   * This is the sole field; the model and view providers live on only through it.
   */
  private Provider<MyFollowPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  private DaggerMyFollowComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MyFollowModule module = builder.module;
    // Each method reference calls the AppComponent on get(), with no null check here. The cache
    // means the model requests them once.
    Provider<MyFollowModel> modelObject = DoubleCheck.provider(MyFollowModelFactory.create(app::repositoryManager, app::gson, app::application));
    // module was read from the builder in the constructor, so changes to the builder afterwards
    // are not seen.
    Provider<MyFollowContract.IMyFollowModel> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    Provider<MyFollowContract.MyFollowModel2> view = DoubleCheck.provider(() -> module.provideView());
    // The presenter factory resolves model, view and the four app services when the cached
    // presenter is first built.
    this.presenterProvider = DoubleCheck.provider(MyFollowPresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyFollowFragment fragment) {
    // Repeat calls hand each injected MyFollowFragment the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private MyFollowModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * With neither input set, the MyFollowModule check fires first.
     */
    public MyFollowComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyFollowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFollowComponent(this);
    }

    public Builder module(MyFollowModule module) {
      // checkNotNull throws NullPointerException immediately on a null module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
