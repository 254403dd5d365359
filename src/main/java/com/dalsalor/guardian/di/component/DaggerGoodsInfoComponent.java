/*
 * Builds the objects for GoodsInfoFragment and injects its presenter. A Builder collects a
 * GoodsInfoModule and an AppComponent, and the private constructor wires every provider in
 * initialize. Application-wide objects are read from the AppComponent by small delegating
 * providers. The model, the model contract, the view and the presenter are wrapped in DoubleCheck,
 * so each is made once per component instance. inject asks the presenter provider for its
 * instance, which builds the whole chain on first use, and hands it to the fragment.
 */
package com.dalsalor.guardian.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.dalsalor.guardian.di.module.GoodsInfoModule;
import com.dalsalor.guardian.di.module.GoodsInfoModuleModelFactory;
import com.dalsalor.guardian.di.module.GoodsInfoViewFactory;
import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoModelContract;
import com.dalsalor.guardian.mvp.model.GoodsInfoModel;
import com.dalsalor.guardian.mvp.model.GoodsInfoModelFactory;
import com.dalsalor.guardian.mvp.presenter.GoodsInfoPresenter;
import com.dalsalor.guardian.mvp.presenter.GoodsInfoPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 可以通过 {@link #builder()} 方法创建 {@link DaggerGoodsInfoComponent}, 再将 {@link GoodsInfoModule} 和 {@link com.jess.arms.di.component.AppComponent} 添加到 {@link GoodsInfoComponent} 的实现 {@link DaggerGoodsInfoComponent}
 */
public final class DaggerGoodsInfoComponent implements GoodsInfoComponent {
  /**
   * Reads the IRepositoryManager from the AppComponent anew on each get(); only the model factory
   * takes it.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached provider: the first get() builds the model from the repository manager, Gson and
   * Application providers, and later calls return that same model.
   */
  private Provider<GoodsInfoModel> goodsInfoModelProvider;

  /**
   * Supplies the GoodsInfoModelContract that the module derives from the cached model; the
   * presenter receives it as its first argument.
   */
  private Provider<GoodsInfoModelContract> goodsInfoViewProvider;

  /**
   * Supplies the GoodsInfoView from the module alone, cached like the model; the presenter
   * receives it as its second argument.
   */
  private Provider<com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoView> goodsInfoBindingProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Cached presenter, the only value handed to the fragment; one component returns the same
   * instance on every get().
   */
  private Provider<GoodsInfoPresenter> goodsInfoPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerGoodsInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider field is still null until its line runs, so each factory call must
   * come after the providers it is given. Only provider objects are created here; DoubleCheck
   * defers the real objects until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck runs the factory's get() once; if get() is called twice, the second call returns
    // the model made by the first.
    this.goodsInfoModelProvider = DoubleCheck.provider(
        GoodsInfoModelFactory.create(
            appManagerProvider,
            gsonProvider,
            applicationProvider));

    // Needs goodsInfoModelProvider, so it must follow the line above; the module turns that model
    // into the contract the presenter uses.
    this.goodsInfoViewProvider = DoubleCheck.provider(
        GoodsInfoModuleModelFactory.create(builder.goodsInfoModule, goodsInfoModelProvider));

    // Depends only on the module, so its place among these steps is free as long as it precedes
    // the presenter.
    this.goodsInfoBindingProvider = DoubleCheck.provider(
        GoodsInfoViewFactory.create(builder.goodsInfoModule));

    // These three read the AppComponent on every get() and are created just before the presenter
    // factory that takes them.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // The presenter factory receives the model contract, the view, the error handler, the
    // Application, then the ImageLoader-typed provider and the AppManager-typed provider, in that
    // order.
    this.goodsInfoPresenterProvider = DoubleCheck.provider(
        GoodsInfoPresenterFactory.create(
            goodsInfoViewProvider,
            goodsInfoBindingProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            httpHandlerProvider,
            imageLoaderProvider));
  }

  @Override
  public void inject(GoodsInfoFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Calling get() here is what first builds the presenter and, through it, the model; a second
   * fragment injected by the same component gets that same presenter.
   */
  private GoodsInfoFragment injectFragment(GoodsInfoFragment instance) {
    // The presenter is set through the base fragment's members injector, so the fragment holds the
    // instance cached in this component.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, goodsInfoPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with a
   * NullPointerException, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private GoodsInfoModule goodsInfoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class whose setter was never called; the module is
     * checked first, so if both are missing the message names the module.
     */
    public GoodsInfoComponent build() {
      if (goodsInfoModule == null) {
        throw new IllegalStateException(GoodsInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsInfoComponent(this);
    }

    public Builder goodsInfoModule(GoodsInfoModule goodsInfoModule) {
      this.goodsInfoModule = checkNotNull(goodsInfoModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the AppComponent's appManager(): get() calls it each time and throws
   * NullPointerException with the given message if it returns null.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps imageLoader() in the same way, returning an ImageLoader.
   */
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps application(); this one provider is shared by the model factory and the presenter
   * factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps gson(); only the model factory takes it.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
