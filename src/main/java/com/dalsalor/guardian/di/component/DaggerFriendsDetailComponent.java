/*
 * Gives FriendsDetailActivity a presenter made by direct constructor calls for the model and
 * presenter, while FriendsDetailModule supplies the contract-model binding and the view. The
 * constructor only records providers. The first inject runs the presenter lambda, which fetches
 * the model binding and the view and passes both, with four app services, to the presenter
 * constructor. Every provider is cached by DoubleCheck, so the graph exists once per component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendsDetailModule;
import com.dalsalor.guardian.di.module.FriendsDetailModelBindingProvider;
import com.dalsalor.guardian.di.module.FriendsDetailViewProvider;
import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.model.FriendsDetailModel;
import com.dalsalor.guardian.mvp.presenter.FriendsDetailPresenter;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the post detail (FriendsDetailActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerFriendsDetailComponent implements FriendsDetailComponent {
  private Provider<FriendsDetailPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  private DaggerFriendsDetailComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final FriendsDetailModule module = builder.module;
    // App services are read when this lambda first runs, not at construction.
    Provider<FriendsDetailModel> modelObject = DoubleCheck.provider(() -> new FriendsDetailModel(app.repositoryManager(), app.gson(), app.application()));
    Provider<FriendsDetailContract.FriendsDetailContractModel> model = DoubleCheck.provider(FriendsDetailModelBindingProvider.create(module, modelObject));
    Provider<FriendsDetailContract.FriendsDetailModel2> view = DoubleCheck.provider(FriendsDetailViewProvider.create(module));
    // Arguments are evaluated left to right, so the model binding is obtained before the view, and
    // the app services are fetched once, inside this single cached call.
    this.presenterProvider = DoubleCheck.provider(() -> new FriendsDetailPresenter(
        model.get(), view.get(), app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FriendsDetailActivity activity) {
    // Repeated injects, for any activity, share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private FriendsDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public FriendsDetailComponent build() {
      // Module is checked before the app component.
      if (module == null) {
        throw new IllegalStateException(FriendsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsDetailComponent(this);
    }

    public Builder module(FriendsDetailModule module) {
      // checkNotNull throws NullPointerException for null; a later call replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
