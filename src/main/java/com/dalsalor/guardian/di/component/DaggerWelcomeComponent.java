/*
 * Wires a WelcomeActivity to its presenter. The Builder must be given a WelcomeModule and the
 * app-wide AppComponent before build. initialize then links the providers: the welcome model from
 * the repository manager, Gson and Application, the contract Model from the module and that model,
 * the View2 from the module, and finally the presenter. The presenter is built lazily, on the
 * first inject, and is then reused for the life of the component. Lookups on the AppComponent are
 * repeated on every request.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WelcomeContractModelFactory;
import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.di.module.WelcomeViewFactory;
import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.model.WelcomeModel;
import com.dalsalor.guardian.mvp.model.WelcomeModelFactory;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no activity reference; inject only writes a presenter into the activity it is given.
 */
public final class DaggerWelcomeComponent implements WelcomeComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached per component, so each consumer in this graph shares one WelcomeModel.
   */
  private Provider<WelcomeModel> modelProvider;

  /**
   * Supplies the EmptyContract.Model that the module builds from modelProvider; the presenter
   * factory takes it first.
   */
  private Provider<EmptyContract.Model> contractViewProvider;

  /**
   * Supplies the EmptyContract.View2 from the module; the presenter factory takes it second.
   */
  private Provider<EmptyContract.View2> contractModelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Cached, so repeated inject calls on one component hand out the same WelcomePresenter.
   */
  private Provider<com.dalsalor.guardian.mvp.presenter.WelcomePresenter> presenterProvider;

  /**
   * Reached only from Builder.build, after the module and AppComponent have both been checked for
   * null.
   */
  private DaggerWelcomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies: the three AppComponent wrappers, then the model,
   * then the contract pieces, then the presenter. Moving a line up past its inputs would pass a
   * null provider to a factory.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The three providers passed here are used in this order: repository manager, Gson,
    // Application.
    this.modelProvider =
        DoubleCheck.provider(
            WelcomeModelFactory.create(
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Uses this.modelProvider, so this line must come after the model provider has been assigned.
    this.contractViewProvider =
        DoubleCheck.provider(
            WelcomeContractModelFactory.create(builder.module, this.modelProvider));

    // Depends only on the module, but is cached like the others so the presenter gets one View2.
    this.contractModelProvider =
        DoubleCheck.provider(WelcomeViewFactory.create(builder.module));

    // These three are plain wrappers with no caching, so every get re-queries the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Six providers go in by position, and the raw Provider types let a swapped pair compile.
    // httpConfigProvider yields the ImageLoader here, and imageLoaderProvider yields the
    // AppManager.
    this.presenterProvider =
        DoubleCheck.provider(
            WelcomePresenterFactory.create(
                contractViewProvider,
                contractModelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpConfigProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(WelcomeActivity activity) {
    // Delegates to the typed helper, which returns the instance for chaining but whose result is
    // ignored here.
    injectWelcomeActivity(activity);
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    // The first call builds the whole chain from the model upward; later calls return the cached
    // presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private WelcomeModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming the first missing piece, checked in this order:
     * module, then AppComponent.
     */
    public WelcomeComponent build() {
      if (module == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      // The builder is read only here, so later setter calls do not affect a component that is
      // already built.
      return new DaggerWelcomeComponent(this);
    }

    public Builder setModule(WelcomeModule module) {
      // A null module throws a NullPointerException at once instead of failing later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(
        com.jess.arms.di.component.AppComponent appComponent) {
      // The same immediate null rejection applies to the AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Returns AppComponent.repositoryManager(), throwing a NullPointerException with the message
   * below if it is null.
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
   * A single instance feeds both the model factory and the presenter factory.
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
   * Fetches AppComponent.rxErrorHandler() on each get, with no caching.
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
