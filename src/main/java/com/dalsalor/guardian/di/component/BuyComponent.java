/*
 * Builds the buy screen's object graph lazily: the constructor only links providers, and nothing
 * is created until inject asks for the presenter. The presenter takes the contract model and view
 * from BuyModule, where the contract model wraps a BuyModel made from the app component's
 * repository manager, Gson and application. It also takes the error handler, application, image
 * loader and app manager. Each link is wrapped in DoubleCheck, so one component instance yields
 * one of each.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.BuyModelBindingProvider;
import com.dalsalor.guardian.di.module.BuyModule;
import com.dalsalor.guardian.di.module.BuyViewProvider;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.BuyModel;
import com.dalsalor.guardian.mvp.model.BuyModelFactory;
import com.dalsalor.guardian.mvp.presenter.BuyPresenter;
import com.dalsalor.guardian.mvp.presenter.BuyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.BuyActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the buy screen to its presenter. The callers spell it without the Dagger prefix, so the
 * implementation carries the component's own name (as GiftFragmentComponent does).
 */
public final class BuyComponent {
  /**
   * Cached presenter provider, set once in the constructor and read by every inject.
   */
  private Provider<BuyPresenter> presenterProvider;

  private BuyComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Method references call the app component on each get; only the model built from them is
    // cached.
    Provider<BuyModel> model = DoubleCheck.provider(BuyModelFactory.create(
        app::repositoryManager, app::gson, app::application));
    Provider<UserServiceContract.Model> modelContract =
        DoubleCheck.provider(BuyModelBindingProvider.create(builder.buyModule, model));
    Provider<UserServiceContract.View2> view = DoubleCheck.provider(BuyViewProvider.create(builder.buyModule));
    this.presenterProvider = DoubleCheck.provider(BuyPresenterFactory.create(
        modelContract, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call gets the same presenter, so two activities injected through one component share it.
   */
  public void inject(BuyActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private BuyModule buyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public BuyComponent build() {
      // The module is checked first, so with neither value set the message names BuyModule.
      if (buyModule == null) {
        throw new IllegalStateException(BuyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BuyComponent(this);
    }

    public Builder buyModule(BuyModule buyModule) {
      this.buyModule = Preconditions.checkNotNull(buyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
