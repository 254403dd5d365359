/*
 * Builds the objects behind one ReplyFriendsActivity: a ReplyFriendsModel made from app-wide
 * services is turned into the contract model by the module, and the module's view joins it and
 * more app services in one ReplyFriendsPresenter. Callers use builder(), set both the module and
 * the app component, then call build(). Every link is a DoubleCheck provider, so the presenter,
 * model and view are made only on the first inject and then reused.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ReplyFriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.dalsalor.guardian.mvp.model.ReplyFriendsModel;
import com.dalsalor.guardian.mvp.presenter.ReplyFriendsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the reply screen (ReplyFriendsActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerReplyFriendsComponent implements ReplyFriendsComponent {
  private Provider<ReplyFriendsPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  private DaggerReplyFriendsComponent(Builder builder) {
    // Both inputs are copied into locals that the lambdas capture, so calling setters on the
    // builder after build() does not change this component.
    final AppComponent app = builder.appComponent;
    final ReplyFriendsModule module = builder.module;
    Provider<ReplyFriendsModel> modelObject = DoubleCheck.provider(() -> new ReplyFriendsModel(app.repositoryManager(), app.gson(), app.application()));
    Provider<FriendDefaultGameContract.Model> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    Provider<FriendDefaultGameContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    // Presenter argument order is contract model, view, error handler, application, image loader,
    // app manager; the app services are read from the app component only when the presenter is
    // first made.
    this.presenterProvider = DoubleCheck.provider(() -> new ReplyFriendsPresenter(
        model.get(), view.get(), app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ReplyFriendsActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ReplyFriendsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ReplyFriendsComponent build() {
      if (module == null) {
        throw new IllegalStateException(ReplyFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReplyFriendsComponent(this);
    }

    public Builder module(ReplyFriendsModule module) {
      // A null is refused here with a NullPointerException, so build() only has to catch setters
      // that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
