/*
 * Creates GamePresenter objects on demand from six dagger providers. The providers are captured
 * once, by the constructor or by the static create, and are read only when a presenter is
 * requested. A request through get or createPresenter resolves the model, view, error handler,
 * application, image loader and app manager in that order. It then hands those values to a new
 * GamePresenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.dalsalor.guardian.mvp.contract.game.GameContractModel;
import com.dalsalor.guardian.mvp.contract.game.GameView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GamePresenterFactory implements Factory {
  private final Provider<GameContractModel> modelProvider;
  private final Provider<GameView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Named for a repository manager but typed as an ImageLoader provider, this field feeds the
   * fifth constructor argument.
   */
  private final Provider<ImageLoader> repositoryManagerProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns each provider to its final field without validating or resolving it, so a null
   * argument fails only when createPresenter later calls get on it.
   */
  public GamePresenterFactory(Provider<GameContractModel> modelProvider,
      Provider<GameView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public Object get() {
    // The untyped override exists for the Factory contract and delegates to the typed builder.
    return createPresenter();
  }

  /**
   * Produces a new presenter per call, reading the providers in argument order, which is also the
   * order in which any of their side effects occur.
   */
  public GamePresenter createPresenter() {
    return new GamePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static alternative to the constructor, with identical parameters in the same order.
   */
  public static GamePresenterFactory create(Provider<GameContractModel> modelProvider,
      Provider<GameView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new GamePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
