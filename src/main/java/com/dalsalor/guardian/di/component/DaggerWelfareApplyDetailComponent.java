/*
 * Assembles the welfare application detail screen: a model, the WelfareApplyContract Model and
 * View2 drawn from a WelfareApplyDetailModule, and a presenter injected into
 * WelfareApplyDetailActivity. A Builder takes the module and the app-wide AppComponent, either
 * through its set methods or through two alias methods that forward to them. build refuses to
 * proceed unless both are present. initialize then links the providers so each cached object is
 * built once, on demand, starting from the presenter's first request. The AppComponent-backed
 * wrappers re-query on every get.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WelfareApplyDetailContractModelFactory;
import com.dalsalor.guardian.di.module.WelfareApplyDetailModule;
import com.dalsalor.guardian.di.module.WelfareApplyDetailViewFactory;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.WelfareApplyDetailModel;
import com.dalsalor.guardian.mvp.model.WelfareApplyDetailModelFactory;
import com.dalsalor.guardian.mvp.presenter.WelfareApplyDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.WelfareApplyDetailPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every object graph built here lives as long as this component instance and is reused by each
 * inject call.
 */
public final class DaggerWelfareApplyDetailComponent implements WelfareApplyDetailComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Created once per component on first use, from the repository manager, Gson and Application.
   */
  private Provider<WelfareApplyDetailModel> modelProvider;

  /**
   * Supplies the contract Model that the module derives from the cached model; it is the first
   * argument to the presenter factory.
   */
  private Provider<WelfareApplyContract.Model> contractViewProvider;

  /**
   * Supplies the contract View2 from the module; it is the second argument to the presenter
   * factory.
   */
  private Provider<WelfareApplyContract.View2> contractModelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<WelfareApplyDetailPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, so module and appComponent are known to be non-null when
   * initialize reads them.
   */
  private DaggerWelfareApplyDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unrelated to Builder.initialize, which only stores an AppComponent. Here the providers are
   * linked in dependency order, and a provider read before its assignment would still be null.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Creates nothing yet; the factory runs on the first get, which the presenter triggers.
    this.modelProvider =
        DoubleCheck.provider(
            WelfareApplyDetailModelFactory.create(
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Reads this.modelProvider, so it must stay below that assignment.
    this.contractViewProvider =
        DoubleCheck.provider(
            WelfareApplyDetailContractModelFactory.create(builder.module, this.modelProvider));

    this.contractModelProvider =
        DoubleCheck.provider(WelfareApplyDetailViewFactory.create(builder.module));

    // Uncached wrappers: each get calls the matching AppComponent method again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Positional arguments over raw Provider types, so a misplaced provider still compiles.
    // httpConfigProvider supplies the ImageLoader, and imageLoaderProvider supplies the
    // AppManager.
    this.presenterProvider =
        DoubleCheck.provider(
            WelfareApplyDetailPresenterFactory.create(
                contractViewProvider,
                contractModelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpConfigProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(WelfareApplyDetailActivity activity) {
    // Each activity injected through this component receives the one cached presenter.
    injectWelfareApplyDetailActivity(activity);
  }

  private WelfareApplyDetailActivity injectWelfareApplyDetailActivity(
      WelfareApplyDetailActivity instance) {
    // The first get builds the model, contract Model, View2 and presenter in turn; later calls
    // reuse them.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Offers two ways to set each input: setModule or welfareApplyDetailModule, and setAppComponent
   * or initialize. Both forms store to the same field, so the last call wins.
   */
  public static final class Builder {

    private WelfareApplyDetailModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public WelfareApplyDetailComponent build() {
      // Missing inputs are reported in order, module first, as an IllegalStateException carrying
      // the type's canonical name.
      if (module == null) {
        throw new IllegalStateException(
            WelfareApplyDetailModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      // The builder's fields are copied into providers only here, so later setter calls have no
      // effect on this component.
      return new DaggerWelfareApplyDetailComponent(this);
    }

    public Builder setModule(WelfareApplyDetailModule module) {
      // Rejects null right away with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(
        com.jess.arms.di.component.AppComponent appComponent) {
      // Rejects null right away with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** The names WelfareApplyDetailActivity builds with. */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      // Forwards to setAppComponent, so the same null check and chaining apply.
      return setAppComponent(appComponent);
    }

    /**
     * Alias for setModule, with the same null check; returns this so calls can be chained.
     */
    public Builder welfareApplyDetailModule(WelfareApplyDetailModule module) {
      return setModule(module);
    }
  }

  /**
   * Returns AppComponent.repositoryManager(), the model factory's first input, and throws a
   * NullPointerException with the message below if it is null.
   */
  private static class AppManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.gson() and rejects null in the same way.
   */
  private static class GsonProvider implements Provider {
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

  /**
   * Passed to both the model and presenter factories, so both see the same Application.
   */
  private static class ApplicationProvider implements Provider {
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

  /**
   * Reads AppComponent.rxErrorHandler() on every get.
   */
  private static class RxErrorHandlerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpConfigProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns AppComponent.imageLoader() and throws on null.
     */
    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns AppComponent.appManager() and throws on null.
     */
    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
