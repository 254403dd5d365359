/*
 * Builds the presenter for a PtbPayActivity and sets it on the activity when inject is called. A
 * Builder takes a PtbPayModule and a jess.arms AppComponent, and build() refuses to proceed if
 * either is missing. initialize() wires providers in sequence: AppComponent adapters feed a cached
 * PtbPayModel, the module derives the contract's IPtbPayModel from it and supplies the
 * PtbPayContractModel type, and those plus further AppComponent objects feed a cached presenter.
 * Every cached object lives as long as the component instance.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.mvp.contract.PtbPayContract;
import com.dalsalor.guardian.mvp.model.PtbPayModel;
import com.dalsalor.guardian.mvp.presenter.PtbPayPresenter;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPtbPayComponent implements PtbPayComponent{
  /**
   * Adapters such as this one hold the AppComponent and call it again on each get() without
   * caching.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck makes the model a single instance for this component, created on first use.
   */
  private Provider<PtbPayModel> ptbPayModelProvider;

  /**
   * This field is typed as the IPtbPayModel interface and is built by the module from
   * ptbPayModelProvider, so it belongs to the model side.
   */
  private Provider<PtbPayContract.IPtbPayModel> viewProvider;

  /**
   * The PtbPayContractModel provider comes from the module alone and becomes the presenter's
   * second argument.
   */
  private Provider<PtbPayContract.PtbPayContractModel> modelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<PtbPayPresenter> presenterProvider;

  private DaggerPtbPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is handed the current field values, so the order is fixed. The adapters come
   * first, then the model, then the module-derived model and the view type, and the presenter
   * last. Reordering would pass null providers into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.ptbPayModelProvider =
        DoubleCheck.provider(com.dalsalor.guardian.mvp.model.PtbPayModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // build() has already guaranteed that builder.ptbPayModule is non-null; the cached model
    // provider is passed so the module works from the single model.
    this.viewProvider =
        DoubleCheck.provider(com.dalsalor.guardian.di.module.PtbPayModelFactory.create(builder.ptbPayModule, ptbPayModelProvider));

    this.modelProvider =
        DoubleCheck.provider(com.dalsalor.guardian.di.module.PtbPayViewFactory.create(builder.ptbPayModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // With DoubleCheck, repeated inject calls through this component share one presenter, while a
    // second component creates a separate one.
    this.presenterProvider =
        DoubleCheck.provider(com.dalsalor.guardian.mvp.presenter.PtbPayPresenterFactory.create(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, httpConfigProvider, imageLoaderProvider));
  }

  @Override
  public void inject(PtbPayActivity activity) {
    injectActivity(activity);
  }

  private PtbPayActivity injectActivity(PtbPayActivity instance) {
    // The first call builds the presenter; the base activity's member injector then places it on
    // the activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Use builder().ptbPayModule(m).appComponent(c).build(); the two setters may come in either
   * order.
   */
  public static final class Builder {
    private PtbPayModule ptbPayModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing input causes IllegalStateException naming its type. The module is checked before
     * the AppComponent, so when neither is set, the module is the one reported.
     */
    public PtbPayComponent build() {
      if (ptbPayModule == null) {
        throw new IllegalStateException(PtbPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPtbPayComponent(this);
    }

    public Builder ptbPayModule(PtbPayModule ptbPayModule) {
      // A null module fails here with NullPointerException, and a repeated call overwrites the
      // earlier value.
      this.ptbPayModule = Preconditions.checkNotNull(ptbPayModule);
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
      // A null repository manager from the AppComponent raises NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpConfigProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      // Despite the class name, this returns the AppComponent's ImageLoader.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // This supplies the AppManager, the presenter's last argument, and fetches it fresh on every
      // call.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
