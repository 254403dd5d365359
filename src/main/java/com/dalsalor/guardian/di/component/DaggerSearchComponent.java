/*
 * Builds the objects behind one SearchActivity through generated factories. SearchModelFactory
 * makes the model from app services, the module's factories turn it into the contract model and
 * supply the view, and SearchPresenterFactory joins them with more app services. build() needs
 * both the search module and the app component. inject gives the activity a presenter that is
 * created once per component and then reused.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.di.module.SearchModuleModelFactory;
import com.dalsalor.guardian.di.module.SearchViewFactory;
import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.SearchModel;
import com.dalsalor.guardian.mvp.model.SearchModelFactory;
import com.dalsalor.guardian.mvp.presenter.SearchPresenter;
import com.dalsalor.guardian.mvp.presenter.SearchPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the game search (SearchActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerSearchComponent implements SearchComponent {
  private Provider<SearchPresenter> presenterProvider;

  private DaggerSearchComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // The factory gets suppliers rather than values, so the app component is asked for these
    // services only when the cached model is first built.
    Provider<SearchModel> modelObject = DoubleCheck.provider(SearchModelFactory.create(
        () -> app.repositoryManager(), () -> app.gson(), () -> app.application()));
    Provider<GameSearchContract.Model> model = DoubleCheck.provider(SearchModuleModelFactory.create(builder.module, modelObject));
    Provider<GameSearchContract.View2> view = DoubleCheck.provider(SearchViewFactory.create(builder.module));
    // Model and view go in as their cached providers, so the presenter receives the same instances
    // that this component holds.
    this.presenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(model, view,
        () -> app.rxErrorHandler(), () -> app.application(), () -> app.imageLoader(), () -> app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchActivity activity) {
    // The first call creates the presenter from the cached model and view providers; later calls
    // on this component return that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private SearchModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public SearchComponent build() {
      // The module is checked first, so with nothing set the message names SearchModule.
      if (module == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
