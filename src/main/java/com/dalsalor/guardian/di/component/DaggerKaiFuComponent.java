/*
 * Builds the object graph that gives a KaiFuFragment its presenter. A Builder collects a
 * KaiFuModule and an AppComponent, and build() refuses to go on unless both are set. The
 * constructor then links providers into a chain: app-wide services read from the AppComponent
 * produce a KaiFuModel, the module adapts that model and supplies the view, and all of these feed
 * the presenter. inject() takes the presenter from the end of that chain and stores it on the
 * fragment through the base fragment's member injector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.KaiFuContractModelFactory;
import com.dalsalor.guardian.di.module.KaiFuModule;
import com.dalsalor.guardian.di.module.KaiFuViewFactory;
import com.dalsalor.guardian.mvp.contract.KaiFuContract;
import com.dalsalor.guardian.mvp.model.KaiFuModel;
import com.dalsalor.guardian.mvp.model.KaiFuModelFactory;
import com.dalsalor.guardian.mvp.presenter.KaiFuPresenter;
import com.dalsalor.guardian.mvp.presenter.KaiFuPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance keeps its own set of providers. Those wrapped in DoubleCheck cache what they
 * create, so every fragment injected through the same instance shares one presenter, one model and
 * one view.
 */
public final class DaggerKaiFuComponent implements KaiFuComponent {
  /**
   * This provider does not cache. Each get() asks the AppComponent again, which is the same for
   * every AppComponent-backed field here.
   */
  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * DoubleCheck memoizes this provider: the first get() builds the model and every later get()
   * returns that same object.
   */
  private Provider<KaiFuModel> kaiFuModelProvider;

  private Provider<KaiFuContract.KaiFuModelContract> contractModelProvider;

  private Provider<KaiFuContract.KaiFuView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<KaiFuPresenter> presenterProvider;

  /**
   * The constructor is private, so it can only be reached through Builder.build(), which has
   * already rejected a missing module or AppComponent.
   */
  private DaggerKaiFuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields as they stand when create()
   * runs, so every provider must be assigned before the line that passes it on. Moving the
   * presenter assignment above contractModelProvider would give the factory null instead of a
   * provider.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.kaiFuModelProvider =
        DoubleCheck.provider(
            KaiFuModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module and the cached model provider are both captured at this point. After construction
    // the component holds no reference to the builder.
    this.contractModelProvider =
        DoubleCheck.provider(KaiFuContractModelFactory.create(builder.kaiFuModule, kaiFuModelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(KaiFuViewFactory.create(builder.kaiFuModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Only the presenter is cached at this level. The AppComponent-backed providers it receives
    // (error handler, application, image loader, app manager) fetch afresh on each get().
    this.presenterProvider =
        DoubleCheck.provider(
            KaiFuPresenterFactory.create(
                contractModelProvider,
                contractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(KaiFuFragment kaiFuFragment) {
    // The instance returned by injectFragment is ignored, because injection works on the fragment
    // in place.
    injectFragment(kaiFuFragment);
  }

  private KaiFuFragment injectFragment(KaiFuFragment instance) {
    // The first call creates the presenter, and later calls on this component hand the same
    // presenter to each further fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(). Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private KaiFuModule kaiFuModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. If both parts are missing, only the module is reported, with
     * its canonical class name followed by " must be set".
     */
    public KaiFuComponent build() {
      if (kaiFuModule == null) {
        throw new IllegalStateException(KaiFuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKaiFuComponent(this);
    }

    public Builder kaiFuModule(KaiFuModule kaiFuModule) {
      // A null argument fails here at once with a NullPointerException, rather than later at
      // build().
      this.kaiFuModule = Preconditions.checkNotNull(kaiFuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider. A null result becomes a NullPointerException
   * carrying the quoted message, instead of travelling on into a factory.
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
   * Same pattern as ApplicationProvider, applied to the repository manager that the model factory
   * consumes.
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
   * Supplies the Gson instance from the AppComponent to the model factory, with the same null
   * check.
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
   * Supplies the AppManager to the presenter factory, with the same non-caching, null-checked
   * behaviour.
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
   * Supplies the ImageLoader to the presenter factory and rejects a null value the same way.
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
   * Supplies the RxErrorHandler, which is passed to the presenter factory as its third argument.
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
