/*
 * Supplies a ProductNameActivity with its presenter, built once per component instance. The
 * Builder must receive a ProductNameModule and a jess.arms AppComponent; initialize(..) on the
 * Builder is a second way to set the AppComponent. The component's private initialize(Builder)
 * links AppComponent adapters into a cached ProductNameModel. The module turns that model into the
 * contract's IProductNameModel and separately supplies the View2 type, and both feed the cached
 * presenter. Calling inject(activity) on a built component triggers the first presenter build and
 * hands the result to the activity.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ProductNameModule;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.ProductNameModel;
import com.dalsalor.guardian.mvp.presenter.ProductNamePresenter;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerProductNameComponent implements ProductNameComponent {
  /**
   * These three adapters pull the repository manager, Gson and Application from the AppComponent
   * on each get(), and they are the model factory's inputs.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck caches the model here, so every consumer within this component sees one
   * ProductNameModel.
   */
  private Provider<ProductNameModel> productNameModelProvider;

  /**
   * The field name says view, but the type is the contract's model interface; it is produced by
   * the module from productNameModelProvider.
   */
  private Provider<ProductNameContract.IProductNameModel> viewProvider;

  /**
   * The View2 provider comes from the module alone and is passed as the presenter's second
   * argument.
   */
  private Provider<ProductNameContract.View2> modelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<ProductNamePresenter> presenterProvider;

  /**
   * The constructor is private, so a component exists only after Builder.build() has confirmed
   * both inputs.
   */
  private DaggerProductNameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters in this method because each factory receives the field values current at its
   * call. The model provider must be set before the module factory that takes it, and the
   * presenter comes last because it takes every other provider. Placing a step earlier would pass
   * a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.productNameModelProvider =
        DoubleCheck.provider(
            com.dalsalor.guardian.mvp.model.ProductNameModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // builder.productNameModule cannot be null here, because build() refused to construct the
    // component otherwise.
    this.viewProvider =
        DoubleCheck.provider(
            com.dalsalor.guardian.di.module.ProductNameModelFactory.create(
                builder.productNameModule, productNameModelProvider));

    this.modelProvider =
        DoubleCheck.provider(
            com.dalsalor.guardian.di.module.ProductNameViewFactory.create(builder.productNameModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // The presenter's arguments are the module-built model, View2, RxErrorHandler, Application,
    // ImageLoader and AppManager, in that order. Because DoubleCheck caches the presenter,
    // injecting two activities through one component gives both the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            com.dalsalor.guardian.mvp.presenter.ProductNamePresenterFactory.create(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpConfigProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(ProductNameActivity activity) {
    injectActivity(activity);
  }

  private ProductNameActivity injectActivity(ProductNameActivity instance) {
    // The first get() builds the presenter and caches it; later injections through this component
    // reuse it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProductNameModule productNameModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Each check throws IllegalStateException with the missing type's canonical name. For example,
     * a builder given only productNameModule(..) fails on the AppComponent check.
     */
    public ProductNameComponent build() {
      if (productNameModule == null) {
        throw new IllegalStateException(
            ProductNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductNameComponent(this);
    }

    public Builder productNameModule(ProductNameModule productNameModule) {
      // checkNotNull rejects null right away with NullPointerException, so build() only ever sees
      // an unset field, never a null one.
      this.productNameModule = Preconditions.checkNotNull(productNameModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The name the product page calls; the same as appComponent(..).
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      // Delegating to appComponent(..) means the null check and storage are the same for both
      // names, and whichever call comes last wins.
      return appComponent(appComponent);
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null reply from the AppComponent becomes a NullPointerException with this message rather
      // than reaching the model factory.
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpConfigProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      // Although the class is named for an HTTP config, it supplies the ImageLoader.
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // This provider supplies the AppManager and is queried on each get(); null is rejected the
      // same way as in the other adapters.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
