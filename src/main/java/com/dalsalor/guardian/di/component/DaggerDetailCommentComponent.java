/*
 * Builds a GameCommentContract presenter for the comment summary fragment from DetailCommentModule
 * and the app component. A DetailCommentModel made from the repository manager, Gson and
 * application is bound to the contract model by the module. The module also supplies the view, and
 * the presenter factory combines both with the app's error handler, application, image loader and
 * app manager. DoubleCheck around every step means the graph is built on the first inject and
 * reused afterwards.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DetailCommentModelBindingProvider;
import com.dalsalor.guardian.di.module.DetailCommentModule;
import com.dalsalor.guardian.di.module.DetailCommentViewProvider;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.DetailCommentModel;
import com.dalsalor.guardian.mvp.model.DetailCommentModelFactory;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.presenter.DetailCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.DetailCommentPresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the game comment summary (DetailCommentFragment) to its presenter. One model and one presenter per built component.
 */
public final class DaggerDetailCommentComponent implements DetailCommentComponent {
  private Provider<DetailCommentPresenter> presenterProvider;

  private DaggerDetailCommentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final DetailCommentModule module = builder.module;
    // Method references call the app component directly on every get; only the model is cached.
    Provider<DetailCommentModel> modelObject = DoubleCheck.provider(DetailCommentModelFactory.create(app::repositoryManager, app::gson, app::application));
    Provider<GameCommentContract.Model> model = DoubleCheck.provider(DetailCommentModelBindingProvider.create(module, modelObject));
    // The view is taken from the module once and reused by the presenter.
    Provider<GameCommentContract.View2> view = DoubleCheck.provider(DetailCommentViewProvider.create(module));
    this.presenterProvider = DoubleCheck.provider(DetailCommentPresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DetailCommentFragment fragment) {
    // Every fragment injected through one component receives the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private DetailCommentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public DetailCommentComponent build() {
      // Fails on the module before the app component.
      if (module == null) {
        throw new IllegalStateException(DetailCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailCommentComponent(this);
    }

    public Builder module(DetailCommentModule module) {
      // checkNotNull rejects null immediately with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
