/*
 * Connects the charge fragment's presenter to a view from ChargeModule and to the error handler,
 * application, image loader and app manager from the app component. The constructor only links
 * providers; the first inject builds the view and presenter, each cached for this component
 * instance. build hands the result back through the ChargeComponent interface.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.mvp.contract.PlaceholderContract;
import com.dalsalor.guardian.mvp.presenter.ChargePresenter;
import com.dalsalor.guardian.mvp.presenter.ChargePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the charge placeholder fragment to its presenter. Builder names follow the caller
 * (initialize/module). No class implements PlaceholderContract.Model, so the model is null.
 */
public final class DaggerChargeComponent implements ChargeComponent {
  private Provider<ChargePresenter> presenterProvider;

  private DaggerChargeComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ChargeModule module = builder.module;
    Provider<PlaceholderContract.Model> model = () -> null;
    // The view comes from module.provideView on the first get and is reused after that.
    Provider<PlaceholderContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    this.presenterProvider = DoubleCheck.provider(ChargePresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ChargeFragment fragment) {
    // Fragment targets go through BaseFragment_MembersInjector; repeated calls pass the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private ChargeModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChargeComponent build() {
      // With neither value set, the module check fails first.
      if (module == null) {
        throw new IllegalStateException(ChargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChargeComponent(this);
    }

    public Builder module(ChargeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the app component and rejects null; build must still be called afterwards.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
