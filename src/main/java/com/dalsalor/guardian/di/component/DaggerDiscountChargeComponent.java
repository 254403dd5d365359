/*
 * Supplies an AccountChargeContract presenter, backed by a DiscountChargeModel, to activities
 * typed as PayBaseActivity. DiscountChargeModule binds the model to the contract and provides the
 * view, while the app component supplies the repository manager, Gson, application, error handler,
 * image loader and app manager. The constructor wires these as DoubleCheck providers, so the first
 * inject builds the chain once and later injects reuse it.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DiscountChargeModelBindingProvider;
import com.dalsalor.guardian.di.module.DiscountChargeModule;
import com.dalsalor.guardian.di.module.DiscountChargeViewProvider;
import com.dalsalor.guardian.mvp.contract.AccountChargeContract;
import com.dalsalor.guardian.mvp.model.DiscountChargeModel;
import com.dalsalor.guardian.mvp.model.DiscountChargeModelFactory;
import com.dalsalor.guardian.mvp.presenter.DiscountChargePresenter;
import com.dalsalor.guardian.mvp.presenter.DiscountChargePresenterFactory;
import com.dalsalor.pay.PayBaseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires a game charge screen to the account charge presenter (DiscountChargeModel underneath).
 */
public final class DaggerDiscountChargeComponent implements DiscountChargeComponent {
  /**
   * Only field; set once in the constructor.
   */
  private Provider<DiscountChargePresenter> presenterProvider;

  private DaggerDiscountChargeComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // The method references are uncached; the model built from them is made once.
    Provider<DiscountChargeModel> model = DoubleCheck.provider(DiscountChargeModelFactory.create(
        app::repositoryManager, app::gson, app::application));
    Provider<AccountChargeContract.Model> modelContract =
        DoubleCheck.provider(DiscountChargeModelBindingProvider.create(builder.discountChargeModule, model));
    // The view provider is cached too, so the presenter always sees the module's first view.
    Provider<AccountChargeContract.View2> view =
        DoubleCheck.provider(DiscountChargeViewProvider.create(builder.discountChargeModule));
    this.presenterProvider = DoubleCheck.provider(DiscountChargePresenterFactory.create(
        modelContract, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PayBaseActivity activity) {
    // Any PayBaseActivity can be the target; a second target through the same component shares the
    // first presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private DiscountChargeModule discountChargeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DiscountChargeComponent build() {
      // Checked before the app component, so an empty builder reports this module.
      if (discountChargeModule == null) {
        throw new IllegalStateException(DiscountChargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscountChargeComponent(this);
    }

    public Builder discountChargeModule(DiscountChargeModule discountChargeModule) {
      // Null is rejected at once with a NullPointerException; calling again replaces the module.
      this.discountChargeModule = Preconditions.checkNotNull(discountChargeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
