/*
 * Builds GameDetailPresenter instances for dagger from six providers that are held from
 * construction onward. The constructor and the static create only store those providers, so no
 * presenter exists until get or createPresenter runs. Each of those calls pulls one value from
 * every provider in model, view, error handler, application, image loader and app manager order.
 * It passes those values to a new presenter, so repeated calls yield distinct presenters.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.dalsalor.guardian.mvp.contract.GameDetailContract.GameDetailContractModel;
import com.dalsalor.guardian.mvp.contract.GameDetailContract.GameDetailView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GameDetailPresenterFactory implements Factory {
  private final Provider<GameDetailContractModel> modelProvider;
  private final Provider<GameDetailView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Despite the field name, this provider supplies the ImageLoader, which becomes the fifth
   * presenter constructor argument.
   */
  private final Provider<ImageLoader> repositoryManagerProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checking them, so a null provider only shows up as a
   * NullPointerException when createPresenter calls it.
   */
  public GameDetailPresenterFactory(Provider<GameDetailContractModel> modelProvider,
      Provider<GameDetailView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
    // The raw Object return satisfies the Factory contract. Callers that hold this class directly can
    // use createPresenter for the typed result.
    return createPresenter();
  }

  /**
   * Calls get on each provider once per invocation and builds a new presenter, passing the values
   * in the GameDetailPresenter constructor's argument order.
   */
  public GameDetailPresenter createPresenter() {
    return new GameDetailPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, forwarding all six providers in the same
   * order.
   */
  public static GameDetailPresenterFactory create(Provider<GameDetailContractModel> modelProvider,
      Provider<GameDetailView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameDetailPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
