/*
 * Connects a PrivateServerActivity to its presenter and keeps one cached set of objects per
 * component instance. The nested Builder collects a PrivateServerModule and a jess.arms
 * AppComponent, and build() rejects either one if it is missing. The constructor then runs
 * initialize(), which chains providers: adapters read shared objects from the AppComponent and
 * feed the PrivateServerModel, and the module turns that model into the contract's model type and
 * supplies the view type. inject(activity) fetches the presenter and sets it on the activity, so
 * the component must be built before inject is called.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.PrivateServerModule;
import com.dalsalor.guardian.mvp.contract.PrivateServerContract;
import com.dalsalor.guardian.mvp.model.PrivateServerModel;
import com.dalsalor.guardian.mvp.presenter.PrivateServerPresenter;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPrivateServerComponent implements PrivateServerComponent{
  /**
   * The adapter providers in these fields keep only the AppComponent and query it on every get();
   * they cache nothing themselves.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck wraps this provider, so the model is built on the first get() and the same
   * instance is returned after that for this component.
   */
  private Provider<PrivateServerModel> privateServerModelProvider;

  /**
   * This field has the contract's IPrivateServerModel type and is built by the module from the
   * PrivateServerModel. Despite its name, it carries the model side.
   */
  private Provider<PrivateServerContract.IPrivateServerModel> viewProvider;

  /**
   * This field has the PrivateServerContractModel type and is supplied by the module with no other
   * input. It fills the presenter's second argument.
   */
  private Provider<PrivateServerContract.PrivateServerContractModel> modelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<PrivateServerPresenter> presenterProvider;

  private DaggerPrivateServerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. Each field is read at the moment it is passed to a
   * later factory, so moving a step above the steps it uses would hand that factory a null
   * provider. No get() call is made in this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.privateServerModelProvider =
        DoubleCheck.provider(com.dalsalor.guardian.mvp.model.PrivateServerModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // Any model the factory obtains through privateServerModelProvider is the single cached
    // instance.
    this.viewProvider =
        DoubleCheck.provider(com.dalsalor.guardian.di.module.PrivateServerModelFactory.create(builder.privateServerModule, privateServerModelProvider));

    this.modelProvider =
        DoubleCheck.provider(com.dalsalor.guardian.di.module.PrivateServerViewFactory.create(builder.privateServerModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // The arguments go in this order: module-built model, module-supplied view type, error
    // handler, application, ImageLoader, AppManager. Because of DoubleCheck, two inject calls on
    // the same component share one presenter, while each new component builds its own.
    this.presenterProvider =
        DoubleCheck.provider(com.dalsalor.guardian.mvp.presenter.PrivateServerPresenterFactory.create(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, httpConfigProvider, imageLoaderProvider));
  }

  @Override
  public void inject(PrivateServerActivity activity) {
    injectActivity(activity);
  }

  private PrivateServerActivity injectActivity(PrivateServerActivity instance) {
    // The first presenterProvider.get() builds and caches the presenter, and the base activity's
    // member injector then stores it on this activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PrivateServerModule privateServerModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * If a required input was never set, build() throws IllegalStateException naming the missing
     * type. The module is checked first, so when neither input is set, the PrivateServerModule
     * message is the one reported.
     */
    public PrivateServerComponent build() {
      if (privateServerModule == null) {
        throw new IllegalStateException(PrivateServerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivateServerComponent(this);
    }

    public Builder privateServerModule(PrivateServerModule privateServerModule) {
      // A null argument throws NullPointerException here rather than at build(), and a second call
      // replaces the earlier module.
      this.privateServerModule = Preconditions.checkNotNull(privateServerModule);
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
      // Each call asks the AppComponent again, and a null reply throws NullPointerException with
      // this message instead of passing null into the model.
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
      // Despite the class name, get() returns the AppComponent's ImageLoader.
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
      // The AppManager is fetched on every call, and this is the presenter's last argument.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
