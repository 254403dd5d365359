/*
 * Produces GameStrategyFragmentPresenter objects from six dagger providers captured at
 * construction. The second provider is typed GameStrategyFragmentModel2, and its value fills the
 * presenter's second constructor argument. Neither the constructor nor create resolves anything.
 * Each call to get or createPresenter reads every provider once and returns a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentContractModel;
import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentModel2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GameStrategyFragmentPresenterFactory implements Factory {
  private final Provider<GameStrategyFragmentContractModel> modelProvider;
  /**
   * Despite its field name, this provider is typed GameStrategyFragmentModel2, and its value is
   * passed second to the presenter.
   */
  private final Provider<GameStrategyFragmentModel2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> repositoryManagerProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores references, so a null provider goes unnoticed until a presenter is built.
   */
  public GameStrategyFragmentPresenterFactory(
      Provider<GameStrategyFragmentContractModel> modelProvider,
      Provider<GameStrategyFragmentModel2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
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
    // Object-typed override required by Factory. Callers that hold this concrete class can use
    // createPresenter instead.
    return createPresenter();
  }

  /**
   * Resolves all six providers afresh on each call, in constructor-argument order, and wraps the
   * results in a new presenter.
   */
  public GameStrategyFragmentPresenter createPresenter() {
    return new GameStrategyFragmentPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, forwarding the providers unchanged and in the same
   * order.
   */
  public static GameStrategyFragmentPresenterFactory create(
      Provider<GameStrategyFragmentContractModel> modelProvider,
      Provider<GameStrategyFragmentModel2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameStrategyFragmentPresenterFactory(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
