/*
 * Builds the objects behind one UploadFriendsActivity for the setting contract.
 * UploadFriendsModelFactory makes the model from app services, the module's provideModel and
 * provideView adapt it and supply the view, and UploadFriendsPresenterFactory builds the presenter
 * from these plus more app services. Every link is a DoubleCheck provider, so objects are made
 * lazily on the first inject and once per component. Both the module and the app component must be
 * set on the builder before build().
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.UploadFriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendGameSettingContract;
import com.dalsalor.guardian.mvp.model.UploadFriendsModel;
import com.dalsalor.guardian.mvp.model.UploadFriendsModelFactory;
import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenter;
import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the forum post screen (UploadFriendsActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerUploadFriendsComponent implements UploadFriendsComponent {
  private Provider<UploadFriendsPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  private DaggerUploadFriendsComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Copied into a local at construction, so the lambdas below keep this module even if the
    // builder is changed after build().
    final UploadFriendsModule module = builder.module;
    Provider<UploadFriendsModel> modelObject = DoubleCheck.provider(UploadFriendsModelFactory.create(app::repositoryManager, app::gson, app::application));
    Provider<FriendGameSettingContract.Model> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    Provider<FriendGameSettingContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    // The presenter factory gets the cached model and view providers, so it shares their single
    // instances.
    this.presenterProvider = DoubleCheck.provider(UploadFriendsPresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UploadFriendsActivity activity) {
    // The first call creates the presenter; later calls on this component return the same one.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private UploadFriendsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public UploadFriendsComponent build() {
      if (module == null) {
        throw new IllegalStateException(UploadFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadFriendsComponent(this);
    }

    /**
     * Rejects null at once, so build() then only reports inputs that were never set.
     */
    public Builder uploadFriendsModule(UploadFriendsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
