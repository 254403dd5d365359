/*
 * Supplies GoodsInfoPresenter objects to dagger. The constructor and the static create only retain
 * six providers, for the model, view, error handler, application, image loader and app manager.
 * Every call to get or createPresenter reads each provider once, in that order, and constructs a
 * new GoodsInfoPresenter with the results. The factory therefore holds no presenter state between
 * calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoModelContract;
import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsInfoPresenterFactory implements Factory {
  private final Provider<GoodsInfoModelContract> modelProvider;
  private final Provider<GoodsInfoView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Typed as an ImageLoader provider, whose value becomes the presenter's fifth argument.
   */
  private final Provider<ImageLoader> repositoryManagerProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves references only, and nothing is requested from the providers until createPresenter runs.
   */
  public GoodsInfoPresenterFactory(Provider<GoodsInfoModelContract> modelProvider,
      Provider<GoodsInfoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
    // Object-returning override for the Factory contract. The typed result is available through
    // createPresenter.
    return createPresenter();
  }

  /**
   * Builds a separate presenter per call, and if a provider throws, the exception propagates and
   * no presenter is created.
   */
  public GoodsInfoPresenter createPresenter() {
    return new GoodsInfoPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static GoodsInfoPresenterFactory create(
      Provider<GoodsInfoModelContract> modelProvider, Provider<GoodsInfoView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsInfoPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
