/*
 * Provides GameInfoActivity with its GameInfoPresenter, built from a GameInfoModule and the shared
 * AppComponent. Callers use the Builder to supply both inputs, then build and inject. Inside,
 * initialize adapts each AppComponent getter into a null-rejecting Provider and chains cached
 * providers: GameInfoModel, the module's contract model and view, then the presenter. The graph is
 * lazy and cached, so the first inject creates everything and later injects on the same component
 * reuse it.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameInfoContractModelFactory;
import com.dalsalor.guardian.di.module.GameInfoModule;
import com.dalsalor.guardian.di.module.GameInfoViewFactory;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoContractModel;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoView;
import com.dalsalor.guardian.mvp.model.GameInfoModel;
import com.dalsalor.guardian.mvp.model.GameInfoModelFactory;
import com.dalsalor.guardian.mvp.presenter.GameInfoPresenter;
import com.dalsalor.guardian.mvp.presenter.GameInfoPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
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
 * Component for the game page: builds one cached presenter graph from the AppComponent and injects it
 * into a GameInfoActivity.
 */
@SuppressWarnings("unchecked")
public final class DaggerGameInfoComponent implements GameInfoComponent {
  /**
   * This is the only state: the model and view providers are held solely inside this provider's
   * factory.
   */
  private Provider<GameInfoPresenter> presenterProvider;

  private DaggerGameInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the constructor. It only assembles providers, so a failing AppComponent
   * getter surfaces on the first inject, not at build.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda calls app anew per get(). checkNotNull turns a null return into
    // NullPointerException with the NULL message.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // DoubleCheck caches the model, so the contract model and any other consumer of modelProvider
    // share one GameInfoModel.
    Provider<GameInfoModel> modelProvider = DoubleCheck.provider(
        GameInfoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // gameInfoModule is read from the builder now and kept by the factory, so later builder
    // changes do not affect this component.
    Provider<GameInfoContractModel> contractModelProvider =
        DoubleCheck.provider(GameInfoContractModelFactory.create(builder.gameInfoModule, modelProvider));
    Provider<GameInfoView> contractViewProvider =
        DoubleCheck.provider(GameInfoViewFactory.create(builder.gameInfoModule));
    // rxErrorHandler, application, imageLoader and appManager stay uncached, but the presenter
    // factory runs once, so each is fetched once per component.
    this.presenterProvider = DoubleCheck.provider(
        GameInfoPresenterFactory.create(contractModelProvider, contractViewProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * This text is shared by all six null checks. As a static final constant it is ready before the
   * constructor runs.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  @Override
  public void inject(GameInfoActivity activity) {
    // The first call creates the presenter. Injecting a second GameInfoActivity through the same
    // component gives it that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private GameInfoModule gameInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields must be set, and the GameInfoModule check comes first. For example, setting only
     * gameInfoModule throws IllegalStateException naming AppComponent.
     */
    public GameInfoComponent build() {
      if (gameInfoModule == null) {
        throw new IllegalStateException(GameInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameInfoComponent(this);
    }

    public Builder gameInfoModule(GameInfoModule gameInfoModule) {
      // Null fails here with NullPointerException, before build is reached.
      this.gameInfoModule = Preconditions.checkNotNull(gameInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
