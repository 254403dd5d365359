/*
 * Produces the GameDetailPresenter for GameDetailFragment from a GameDetailModule and the shared
 * AppComponent. The Builder gathers both and build rejects a missing one. initialize turns each
 * AppComponent getter into a null-checked Provider and links cached providers: GameDetailModel,
 * then the module's contract model and view, then the presenter with four app services.
 * Construction is lazy, so nothing is instantiated until inject first asks for the presenter;
 * after that the same instances are returned for the life of the component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameDetailContractModelFactory;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.di.module.GameDetailViewFactory;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameDetailModel;
import com.dalsalor.guardian.mvp.model.GameDetailModelFactory;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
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
 * Component for the VIP and welfare tab of the game page: builds one cached presenter graph from the AppComponent and injects it
 * into a GameDetailFragment.
 */
@SuppressWarnings("unchecked")
public final class DaggerGameDetailComponent implements GameDetailComponent {
  /**
   * This provider is the entry point for the whole graph. Nothing else is stored on the instance.
   */
  private Provider<GameDetailPresenter> presenterProvider;

  private DaggerGameDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This runs once from the constructor. It wires providers only; no model, view or presenter
   * exists when it returns.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These six providers are uncached, so each get() calls app again. A null result becomes a
    // NullPointerException with the NULL message, rather than reaching the model or presenter.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // The model is created at most once, on the first request from the contract model provider.
    Provider<GameDetailModel> modelProvider = DoubleCheck.provider(
        GameDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module passes through gameDetailModule as it stood at construction. The contract model
    // wraps the single cached GameDetailModel.
    Provider<GameDetailContract.GameDetailContractModel> contractModelProvider =
        DoubleCheck.provider(GameDetailContractModelFactory.create(builder.gameDetailModule, modelProvider));
    Provider<GameDetailContract.GameDetailView> contractViewProvider =
        DoubleCheck.provider(GameDetailViewFactory.create(builder.gameDetailModule));
    // The presenter factory gets providers for its six inputs. It resolves them when the cached
    // presenter is first built, which is where the module's view and model bindings are actually
    // invoked.
    this.presenterProvider = DoubleCheck.provider(
        GameDetailPresenterFactory.create(contractModelProvider, contractViewProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * This is the text used in every checkNotNull above. Being static final, it is initialised when
   * the class loads, before initialize runs.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  @Override
  public void inject(GameDetailFragment fragment) {
    // Repeated calls hand every GameDetailFragment injected through this component the same
    // presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private GameDetailModule gameDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first: if both inputs are missing, the exception names
     * GameDetailModule. Each call constructs a new component with its own graph.
     */
    public GameDetailComponent build() {
      if (gameDetailModule == null) {
        throw new IllegalStateException(GameDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameDetailComponent(this);
    }

    public Builder gameDetailModule(GameDetailModule gameDetailModule) {
      // checkNotNull throws NullPointerException at once on null, so a null module never reaches
      // build.
      this.gameDetailModule = Preconditions.checkNotNull(gameDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
