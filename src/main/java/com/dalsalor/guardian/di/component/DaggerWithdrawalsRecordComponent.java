/*
 * Creates the graph that supplies WithdrawalsRecordActivity with its WithdrawalsRecordPresenter.
 * The Builder gathers a WithdrawalsRecordModule and the shared AppComponent, and build() throws
 * unless both are set. The private constructor runs initialize, which creates wrappers reading
 * services from the AppComponent on every request, then a cached WithdrawalsRecordModel, two
 * cached module bindings typed by WithdrawalsListContract, and a cached presenter over them.
 * Injection merely pulls the presenter, so it is built on the first injection and shared by later
 * ones through the same component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.di.module.WithdrawalsRecordModelBindingProvider;
import com.dalsalor.guardian.di.module.WithdrawalsRecordViewFactory;
import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsRecordModel;
import com.dalsalor.guardian.mvp.model.WithdrawalsRecordModelFactory;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsRecordPresenter;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsRecordPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWithdrawalsRecordComponent implements WithdrawalsRecordComponent {
  // DoubleCheck makes this one WithdrawalsRecordModel per component, created lazily on the first
  // get().
  private Provider<WithdrawalsRecordModel> withdrawalsRecordModelProvider;

  // A WithdrawalsListContract.Model binding built from the module plus the cached model; it is the
  // first argument to the presenter factory.
  private Provider<WithdrawalsListContract.Model> viewProvider;

  // A WithdrawalsListContract.View2 binding built from the module only; it is the second argument
  // to the presenter factory.
  private Provider<WithdrawalsListContract.View2> modelProvider;

  // These six wrappers keep no value of their own and ask the AppComponent on every get(), so any
  // caching of those services is up to the AppComponent.
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  // The cached presenter; everything else in this component is wired to feed it.
  private Provider<WithdrawalsRecordPresenter> presenterProvider;

  private DaggerWithdrawalsRecordComponent(Builder builder) {
    // Wiring completes inside the constructor, before build() hands the component out, so inject
    // always finds its provider set.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the factories that follow store these references when created; if a
    // wrapper came later, the factory would keep null.
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // The model receives the repository manager, Gson and Application wrappers in that positional
    // order.
    this.withdrawalsRecordModelProvider =
        DoubleCheck.provider(
            WithdrawalsRecordModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Reads withdrawalsRecordModelProvider at this point, so that assignment must stay above.
    this.viewProvider =
        DoubleCheck.provider(
            WithdrawalsRecordModelBindingProvider.create(
                builder.module, withdrawalsRecordModelProvider));

    this.modelProvider =
        DoubleCheck.provider(WithdrawalsRecordViewFactory.create(builder.module));

    // The remaining wrappers serve only the presenter factory and are therefore created just
    // before it.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider =
        new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    // Arguments go in the factory's parameter order; the fifth is the ImageLoader wrapper and the
    // sixth the AppManager wrapper.
    this.presenterProvider =
        DoubleCheck.provider(
            WithdrawalsRecordPresenterFactory.create(
                viewProvider,
                modelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(WithdrawalsRecordActivity activity) {
    injectWithdrawalsRecordActivity(activity);
  }

  // Fetches the presenter at injection time; the first activity injected through this component
  // triggers its creation, and later ones receive the same instance.
  private WithdrawalsRecordActivity injectWithdrawalsRecordActivity(
      WithdrawalsRecordActivity instance) {
    // hands the presenter to the activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Preconditions throws a NullPointerException with this message if the AppComponent returns
      // null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provides the AppComponent's ImageLoader.
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provides the AppComponent's AppManager.
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Setters fail fast on null and chain; a second call replaces the first value.
  public static final class Builder {
    private WithdrawalsRecordModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder withdrawalsRecordModule(WithdrawalsRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WithdrawalsRecordComponent build() {
      // The module is checked before the AppComponent, so with both missing the message names
      // WithdrawalsRecordModule.
      if (module == null) {
        throw new IllegalStateException(
            WithdrawalsRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalsRecordComponent(this);
    }
  }
}
