/*
 * Supplies a MainActivity with its MainPresenter. Builder collects a MainModule and an
 * AppComponent and rejects either one missing. initialize() links AppComponent services into a
 * MainModel, has the module wrap the model and provide the view, and feeds these to the presenter
 * factory. Unlike the other screens, this presenter receives no error-handler provider, so the
 * chain has five inputs rather than six. inject() pulls the presenter and sets it on the activity.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MainContractModelFactory;
import com.dalsalor.guardian.di.module.MainModule;
import com.dalsalor.guardian.di.module.MainViewFactory;
import com.dalsalor.guardian.mvp.contract.MainContract;
import com.dalsalor.guardian.mvp.model.MainModel;
import com.dalsalor.guardian.mvp.model.MainModelFactory;
import com.dalsalor.guardian.mvp.presenter.MainPresenter;
import com.dalsalor.guardian.mvp.presenter.MainPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Cached providers are per instance: a new component instance produces a new presenter, model and
 * view, while reusing one instance shares them.
 */
public final class DaggerMainComponent implements MainComponent {
  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * DoubleCheck keeps the first MainModel and returns it on every later get().
   */
  private Provider<MainModel> mainModelProvider;

  /**
   * Despite the field name, this holds the MainContractView that MainModule builds from the cached
   * model.
   */
  private Provider<MainContract.MainContractView> contractModelProvider;

  private Provider<MainContract.MainView> contractViewProvider;

  /**
   * Only four AppComponent-backed providers are kept, because this graph never needs an
   * RxErrorHandler.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<MainPresenter> presenterProvider;

  /**
   * Private constructor; only Builder.build() creates instances, after both inputs have been
   * checked.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory call captures the current field values, so a provider must be assigned before it
   * is passed on. With the order reversed, MainPresenterFactory would receive null for the fields
   * not yet set.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The repository manager, Gson and application providers go in the factory's parameter order,
    // and the model is built once on first demand.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module wraps the model provider, and the result is cached, so the presenter always gets
    // one MainContractView.
    this.contractModelProvider =
        DoubleCheck.provider(MainContractModelFactory.create(builder.mainModule, mainModelProvider));
    this.contractViewProvider = DoubleCheck.provider(MainViewFactory.create(builder.mainModule));
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Five providers are passed in the order MainPresenterFactory.create expects: contract model,
    // view, application, image loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                contractModelProvider,
                contractViewProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // injectActivity's return value is unused; the activity is modified in place.
    injectActivity(mainActivity);
  }

  private MainActivity injectActivity(MainActivity instance) {
    // The first call creates the presenter, and later injections through this component receive
    // the same object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * mainModule() and appComponent() must both be called before build(), and a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run module first. With neither set, the exception names only MainModule's
     * canonical class name followed by " must be set".
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // Passing null throws NullPointerException right here, not at build() time.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.application() without caching and turns a null result into a
   * NullPointerException with the quoted message.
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
   * The repository manager for the model factory, following the same pattern.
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
   * Gson for the model factory, with the same null check on each get().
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
   * The AppManager for the presenter factory, fetched anew from the AppComponent on each get().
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
   * The ImageLoader for the presenter factory. A null from the AppComponent fails here rather than
   * inside the presenter.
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
}
