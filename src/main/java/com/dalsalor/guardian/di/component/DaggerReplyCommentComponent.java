/*
 * Builds the presenter for ReplyCommentActivity from a ReplyCommentModule and the shared
 * AppComponent, and sets it on the activity. The Builder requires both inputs before build. The
 * constructor links cached providers: ReplyCommentModel from three app services, the module's
 * provideModel and provideView, then the presenter factory, which also takes four app services as
 * method references. Nothing exists until the first inject, and each later inject on the same
 * component gets the same presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ReplyCommentModule;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.ReplyCommentModel;
import com.dalsalor.guardian.mvp.model.ReplyCommentModelFactory;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.presenter.ReplyCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.ReplyCommentPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the reply thread (ReplyCommentActivity) to its presenter. One model and one presenter per built component.
 */
public final class DaggerReplyCommentComponent implements ReplyCommentComponent {
  /**
   * The only field; it keeps the rest of the chain alive.
   */
  private Provider<ReplyCommentPresenter> presenterProvider;

  private DaggerReplyCommentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final ReplyCommentModule module = builder.module;
    // The method references act as Providers that call the AppComponent on each get(), with no
    // null check here. The cache confines that to one model build.
    Provider<ReplyCommentModel> modelObject = DoubleCheck.provider(ReplyCommentModelFactory.create(app::repositoryManager, app::gson, app::application));
    // provideModel receives the single cached ReplyCommentModel; module was taken from the builder
    // at construction.
    Provider<ReplyCommentContract.Model> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    Provider<ReplyCommentContract.View2> view = DoubleCheck.provider(() -> module.provideView());
    // The model, the view and the four app services are resolved when the presenter factory first
    // runs, not now.
    this.presenterProvider = DoubleCheck.provider(ReplyCommentPresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ReplyCommentActivity activity) {
    // The first call builds the chain, and a second activity injected here gets the same
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ReplyCommentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check precedes the AppComponent check, so with both missing the message names
     * ReplyCommentModule.
     */
    public ReplyCommentComponent build() {
      if (module == null) {
        throw new IllegalStateException(ReplyCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReplyCommentComponent(this);
    }

    public Builder module(ReplyCommentModule module) {
      // Null throws NullPointerException here instead of at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
