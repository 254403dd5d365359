/*
 * Builds and caches a presenter for a RebateListActivity and sets it on the activity through
 * inject. The Builder takes a RebateListModule and a jess.arms AppComponent and checks both in
 * build(). initialize() links AppComponent adapters into a cached RebateListModel from the model
 * package. The module's RebateListModelFactory turns that model into the contract's
 * RebateListModel2, and ProvideViewFactory supplies the RebateListView. The presenter takes all of
 * these plus the error handler, Application, ImageLoader and AppManager, and each cached object
 * lasts as long as the component instance.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RebateListModule;
import com.dalsalor.guardian.di.module.RebateListModelFactory;
import com.dalsalor.guardian.di.module.ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.RebateListModel;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenter;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class implements RebateListComponent2, and that is also the type build() returns.
 */
public final class DaggerRebateListComponent implements RebateListComponent2 {
  /**
   * The adapter providers here hold the AppComponent and query it on every get(); only the
   * DoubleCheck-wrapped fields cache.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * This cached RebateListModel is built on first use, and the same instance serves this component
   * afterwards.
   */
  private Provider<RebateListModel> rebateListModelProvider;

  /**
   * The field is named for a view but has the model type RebateListModel2, produced by the module
   * from rebateListModelProvider.
   */
  private Provider<RebateListContract.RebateListModel2> viewProvider;

  /**
   * This RebateListView provider comes from ProvideViewFactory using only the module; it fills the
   * presenter's second argument.
   */
  private Provider<RebateListContract.RebateListView> modelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<RebateListPresenter> presenterProvider;

  private DaggerRebateListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each factory receives the fields as they stand at that
   * call. Putting the presenter or module steps above the model step would pass null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model-package RebateListModelFactory must be fully qualified, because the imported
    // module-package class of the same simple name would otherwise be used.
    this.rebateListModelProvider =
        DoubleCheck.provider(
            com.dalsalor.guardian.mvp.model.RebateListModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // This step uses the imported module-package factory; build() ensures builder.rebateListModule
    // is not null.
    this.viewProvider =
        DoubleCheck.provider(
            RebateListModelFactory.create(builder.rebateListModule, rebateListModelProvider));

    this.modelProvider =
        DoubleCheck.provider(ProvideViewFactory.create(builder.rebateListModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // The arguments are, in order, RebateListModel2, RebateListView, RxErrorHandler, Application,
    // ImageLoader and AppManager. DoubleCheck gives one presenter per component, shared by every
    // inject call on it.
    this.presenterProvider =
        DoubleCheck.provider(
            com.dalsalor.guardian.mvp.presenter.RebateListPresenterFactory.create(
                viewProvider,
                modelProvider,
                errorHandlerProvider,
                applicationProvider,
                httpConfigProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(RebateListActivity activity) {
    injectActivity(activity);
  }

  private RebateListActivity injectActivity(RebateListActivity instance) {
    // The first get() builds the presenter and caches it before the member injector sets it on the
    // activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RebateListModule rebateListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * If either input is unset, build() throws IllegalStateException naming its type. The module
     * check comes first, so it is the one reported when both are missing.
     */
    public RebateListComponent2 build() {
      if (rebateListModule == null) {
        throw new IllegalStateException(RebateListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRebateListComponent(this);
    }

    public Builder rebateListModule(RebateListModule rebateListModule) {
      // Null is rejected at once with NullPointerException; a second call replaces the stored
      // module.
      this.rebateListModule = Preconditions.checkNotNull(rebateListModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null repository manager becomes a NullPointerException with this message rather than
      // reaching the model factory.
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
      // Despite the class name, this yields the ImageLoader.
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
      // This fetches the AppManager on each call and is the last input to the presenter.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
