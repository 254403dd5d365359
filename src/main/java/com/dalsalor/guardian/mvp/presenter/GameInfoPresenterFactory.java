/*
 * Supplies GameInfoPresenter objects to dagger, wiring in a model, a view, an RxErrorHandler, the
 * Application, an ImageLoader and the AppManager. Construction, whether direct or through create,
 * just captures the six providers. Only get and createPresenter use them, and each such call reads
 * every provider once and constructs a new presenter from the results.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoContractModel;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GameInfoPresenterFactory implements Factory {
  private final Provider<GameInfoContractModel> modelProvider;
  private final Provider<GameInfoView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Holds the ImageLoader provider, whose value goes to the presenter as the fifth argument.
   */
  private final Provider<ImageLoader> repositoryManagerProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given and requests no value here, so any provider side effects happen
   * later, at presenter creation.
   */
  public GameInfoPresenterFactory(Provider<GameInfoContractModel> modelProvider,
      Provider<GameInfoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
    // Returns Object to meet the Factory interface. Typed callers should call createPresenter instead.
    return createPresenter();
  }

  /**
   * Every call asks each provider for a value and returns a new GameInfoPresenter, so two calls
   * never share a presenter instance even if the providers return shared dependencies.
   */
  public GameInfoPresenter createPresenter() {
    return new GameInfoPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory method that only calls the constructor with the same six providers in the same
   * order.
   */
  public static GameInfoPresenterFactory create(Provider<GameInfoContractModel> modelProvider,
      Provider<GameInfoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameInfoPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
