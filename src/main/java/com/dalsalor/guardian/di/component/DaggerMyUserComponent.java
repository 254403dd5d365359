/*
 * Wires the MyUser presenter into MyUserFragment from an AppComponent and a MyUserModule, using
 * the same provider chain as the other screen components. The Builder must receive both inputs
 * before build() creates the component. initialize only links the providers, and nothing is built
 * until inject first asks for the presenter. That request creates the model from the repository
 * manager, Gson and Application, then the contract model through the module, the view, and finally
 * the presenter. Each of these four is cached once per component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyUserContractModelFactory;
import com.dalsalor.guardian.di.module.MyUserModule;
import com.dalsalor.guardian.di.module.MyUserViewFactory;
import com.dalsalor.guardian.mvp.contract.MyUserContract;
import com.dalsalor.guardian.mvp.model.MyUserModel;
import com.dalsalor.guardian.mvp.model.MyUserModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyUserPresenter;
import com.dalsalor.guardian.mvp.presenter.MyUserPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;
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

@SuppressWarnings("all")
public final class DaggerMyUserComponent implements MyUserComponent {
  /**
   * DoubleCheck caches the first model built, so the contract model always receives the same
   * instance.
   */
  private Provider<MyUserModel> model;

  /**
   * Produced by the module from the cached model, and cached itself.
   */
  private Provider<MyUserContract.IMyUserModel> modelContract;

  /**
   * Depends only on the module.
   */
  private Provider<MyUserContract.MyUserContractModel> view;

  /**
   * Cached, so repeated inject calls on one component give each fragment the same presenter.
   */
  private Provider<MyUserPresenter> presenter;

  /**
   * Each of these adapters forwards get() to appComponent on every call and keeps no result of its
   * own.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Called only by build() after both inputs have been checked.
   */
  private DaggerMyUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factories capture the field values they are given, so every provider has to be assigned
   * before it is passed on, e.g. model before modelContract. The presenter is therefore linked
   * last. Nothing is instantiated until a get() call.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.model =
        DoubleCheck.provider(
            MyUserModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.modelContract =
        DoubleCheck.provider(MyUserContractModelFactory.create(builder.module, model));

    this.view = DoubleCheck.provider(MyUserViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The presenter factory gets both the cached model and view chains and four uncached app-wide
    // adapters; applicationProvider is the same object the model factory received.
    this.presenter =
        DoubleCheck.provider(
            MyUserPresenterFactory.create(
                modelContract,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call triggers creation of the model, contract model, view and presenter; later calls
   * on this component reuse them.
   */
  @Override
  public void inject(MyUserFragment myUserFragment) {
    injectMyUserFragment(myUserFragment);
  }

  /**
   * Uses BaseFragment_MembersInjector because the target is a fragment, and stores the presenter
   * in its mPresenter.
   */
  private MyUserFragment injectMyUserFragment(MyUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Both module and appComponent are required, and a setter called again overwrites the earlier
   * value.
   */
  public static final class Builder {
    private MyUserModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so a builder missing both reports MyUserModule in
     * the IllegalStateException.
     */
    public MyUserComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyUserModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerMyUserComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, before build() is ever reached.
     */
    public Builder setMyUserModule(MyUserModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts appComponent.repositoryManager() to a Provider. A null result throws at get() time, so the failure
   * surfaces when the model is first built.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.gson() on each get(), and a null result throws NullPointerException with
   * this message.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reaches only the presenter; the model factory is not given the app manager.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
