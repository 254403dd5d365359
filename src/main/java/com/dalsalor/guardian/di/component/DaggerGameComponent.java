/*
 * Supplies GameFragment with a GamePresenter built from a GameModule and the shared AppComponent.
 * initialize wraps each AppComponent getter in a Provider that rejects null. It then chains cached
 * providers from GameModel through the module's model and view bindings to the presenter. The
 * Builder must receive both inputs before build succeeds. Every link is wrapped in DoubleCheck, so
 * nothing is constructed until the first inject, and later injects on the same component reuse one
 * presenter, model and view.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameContractModelFactory;
import com.dalsalor.guardian.di.module.GameModule;
import com.dalsalor.guardian.di.module.GameViewFactory;
import com.dalsalor.guardian.mvp.contract.game.GameContractModel;
import com.dalsalor.guardian.mvp.contract.game.GameView;
import com.dalsalor.guardian.mvp.model.GameModel;
import com.dalsalor.guardian.mvp.model.GameModelFactory;
import com.dalsalor.guardian.mvp.presenter.GamePresenter;
import com.dalsalor.guardian.mvp.presenter.GamePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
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
 * Component for the game tab: builds one cached presenter graph from the AppComponent and injects it
 * into a GameFragment.
 */
@SuppressWarnings("unchecked")
public final class DaggerGameComponent implements GameComponent {
  /**
   * This field holds the whole graph: the other providers are reachable only through the
   * references this one captured.
   */
  private Provider<GamePresenter> presenterProvider;

  private DaggerGameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each of these six lambdas calls app again on every get(). If the AppComponent returns null,
    // checkNotNull throws NullPointerException carrying the NULL message.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // The model factory receives providers, not values, so the three app services are fetched only
    // when the model is first built.
    Provider<GameModel> modelProvider = DoubleCheck.provider(
        GameModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.gameModule is read now, during construction, so changes made to the Builder
    // afterwards do not reach this component.
    Provider<GameContractModel> contractModelProvider =
        DoubleCheck.provider(GameContractModelFactory.create(builder.gameModule, modelProvider));
    Provider<GameView> contractViewProvider =
        DoubleCheck.provider(GameViewFactory.create(builder.gameModule));
    // The four app services below are not cached here. The presenter factory pulls them once, when
    // the cached presenter is first created.
    this.presenterProvider = DoubleCheck.provider(
        GamePresenterFactory.create(contractModelProvider, contractViewProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * This message is shared by every null check above. It is declared after initialize but, being
   * static final, it is set before any instance exists.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  @Override
  public void inject(GameFragment fragment) {
    // The first call constructs model, view and presenter. A second GameFragment injected through
    // this component receives the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private GameModule gameModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and the GameModule check fires first. For example,
     * builder().appComponent(app).build() throws IllegalStateException naming GameModule.
     */
    public GameComponent build() {
      if (gameModule == null) {
        throw new IllegalStateException(GameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameComponent(this);
    }

    public Builder gameModule(GameModule gameModule) {
      // A null argument fails here with NullPointerException instead of at build.
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
