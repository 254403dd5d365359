/*
 * Builds the objects behind one SearchHotCommentActivity. The model comes from
 * SearchHotCommentModelFactory, the module's provideModel and provideView give the contract model
 * and the view, and SearchHotCommentPresenterFactory combines them with app services. Every link
 * is wrapped in DoubleCheck, so each object is made at most once per component, on the first
 * inject. The builder must have both the module and the app component set before build().
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SearchHotCommentModule;
import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.SearchHotCommentModel;
import com.dalsalor.guardian.mvp.model.SearchHotCommentModelFactory;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.presenter.SearchHotCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.SearchHotCommentPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the hot comment search (SearchHotCommentActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerSearchHotCommentComponent implements SearchHotCommentComponent {
  private Provider<SearchHotCommentPresenter> presenterProvider;

  private DaggerSearchHotCommentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final SearchHotCommentModule module = builder.module;
    // Method references such as app::gson bind the app component now but call it only when the
    // model is first needed.
    Provider<SearchHotCommentModel> modelObject = DoubleCheck.provider(SearchHotCommentModelFactory.create(app::repositoryManager, app::gson, app::application));
    // The lambda captures the local module, not the builder, so later builder changes leave this
    // binding alone.
    Provider<SearchHotContract.Model> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    Provider<SearchHotContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    this.presenterProvider = DoubleCheck.provider(SearchHotCommentPresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchHotCommentActivity activity) {
    // Each call passes the same cached presenter, so two activities injected through one component
    // would share it.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private SearchHotCommentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public SearchHotCommentComponent build() {
      // Fails with IllegalStateException naming the first unset input.
      if (module == null) {
        throw new IllegalStateException(SearchHotCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchHotCommentComponent(this);
    }

    public Builder module(SearchHotCommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
