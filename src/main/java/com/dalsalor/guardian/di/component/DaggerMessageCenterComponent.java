/*
 * Produces the MessageCenterPresenter for a MessageCenterActivity. Builder takes a
 * MessageCenterModule and an AppComponent and checks that both are present. initialize() chains
 * AppComponent services into a MessageCenterModel, lets the module wrap it and supply the view,
 * then gives all of these plus the error handler, image loader and app manager to the presenter
 * factory. inject() reads the presenter from the end of the chain and stores it on the activity
 * through BaseActivity_MembersInjector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MessageCenterContractModelFactory;
import com.dalsalor.guardian.di.module.MessageCenterModule;
import com.dalsalor.guardian.di.module.MessageCenterViewFactory;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterContractView;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterView;
import com.dalsalor.guardian.mvp.model.MessageCenterModel;
import com.dalsalor.guardian.mvp.model.MessageCenterModelFactory;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenter;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A component instance holds one cached presenter, model, contract object and view. Activities
 * injected through the same instance therefore share them, while a freshly built component starts
 * over.
 */
public final class DaggerMessageCenterComponent implements MessageCenterComponent {
  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * DoubleCheck makes this provider build the MessageCenterModel once and then keep returning it.
   */
  private Provider<MessageCenterModel> messageCenterModelProvider;

  /**
   * Despite its name, this field holds the MessageCenterContractView produced by the module from
   * the cached model.
   */
  private Provider<MessageCenterContractView> contractModelProvider;

  /**
   * Holds the MessageCenterView from the module, cached so that only one is ever created per
   * component.
   */
  private Provider<MessageCenterView> contractViewProvider;

  /**
   * Unlike the module-based providers, this and the other AppComponent-backed providers query the
   * AppComponent on every get().
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<MessageCenterPresenter> presenterProvider;

  /**
   * Only reachable through Builder.build(), so initialize() never sees a null module or
   * AppComponent.
   */
  private DaggerMessageCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant because each create() receives the provider fields as they are at that
   * moment. The model must exist before the contract wrapper, and all six presenter inputs before
   * the presenter. Reordering would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The arguments follow MessageCenterModelFactory's order: repository manager, Gson,
    // application.
    this.messageCenterModelProvider =
        DoubleCheck.provider(
            MessageCenterModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module and the cached model provider are captured together. Every contract object built
    // here wraps the same MessageCenterModel.
    this.contractModelProvider =
        DoubleCheck.provider(
            MessageCenterContractModelFactory.create(
                builder.messageCenterModule, messageCenterModelProvider));
    // The view depends only on the module, not on anything from the AppComponent.
    this.contractViewProvider =
        DoubleCheck.provider(MessageCenterViewFactory.create(builder.messageCenterModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six providers in the order MessageCenterPresenterFactory.create declares them: contract
    // model, view, error handler, application, image loader, app manager. The presenter is cached,
    // so the factory runs once per component.
    this.presenterProvider =
        DoubleCheck.provider(
            MessageCenterPresenterFactory.create(
                contractModelProvider,
                contractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MessageCenterActivity messageCenterActivity) {
    // Delegates and discards the returned activity, since the presenter is set on the instance in
    // place.
    injectActivity(messageCenterActivity);
  }

  private MessageCenterActivity injectActivity(MessageCenterActivity instance) {
    // The first get() creates the presenter, and errors from the provider chain, such as a null
    // AppComponent service, surface from this line.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters are required before build(), and a second call to either replaces the earlier
   * value.
   */
  public static final class Builder {
    private MessageCenterModule messageCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. With both missing, the IllegalStateException
     * names only MessageCenterModule's canonical class name followed by " must be set".
     */
    public MessageCenterComponent build() {
      if (messageCenterModule == null) {
        throw new IllegalStateException(
            MessageCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCenterComponent(this);
    }

    public Builder messageCenterModule(MessageCenterModule messageCenterModule) {
      // A null argument throws NullPointerException immediately, so build()'s checks only catch
      // setters that were never called.
      this.messageCenterModule = Preconditions.checkNotNull(messageCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to Provider without caching and converts a null into a
   * NullPointerException carrying the quoted message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repository manager for the model factory, with the same null check on each get().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson from the AppComponent for the model factory, fetched each time it is requested.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The AppManager that the presenter factory receives as its last argument.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The ImageLoader for the presenter factory, re-queried and null-checked on every get().
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The RxErrorHandler for the presenter factory. It is its third argument, after the contract
   * model and the view.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
