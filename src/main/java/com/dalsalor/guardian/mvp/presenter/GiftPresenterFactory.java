/*
 * Builds GiftPresenter objects for dagger. The six providers are captured by the constructor or
 * the static create and are not consulted until a presenter is asked for. Each request through get
 * or createPresenter pulls one value from every provider and passes them in fixed order to a new
 * GiftPresenter, so this class never caches or reuses a presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.dalsalor.guardian.mvp.contract.gift.GiftContractModel;
import com.dalsalor.guardian.mvp.contract.gift.GiftView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiftPresenterFactory implements Factory {
  private final Provider<GiftContractModel> modelProvider;
  private final Provider<GiftView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Provider of the ImageLoader passed as the presenter's fifth argument.
   */
  private final Provider<ImageLoader> repositoryManagerProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers exactly as passed, with no null checks or early resolution.
   */
  public GiftPresenterFactory(Provider<GiftContractModel> modelProvider,
      Provider<GiftView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
    // Satisfies Factory with an Object result by delegating to the typed builder.
    return createPresenter();
  }

  /**
   * Calls get once per provider on each invocation, and the resulting GiftPresenter is newly
   * allocated each time.
   */
  public GiftPresenter createPresenter() {
    return new GiftPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static builder equivalent to the constructor, with the same parameter order.
   */
  public static GiftPresenterFactory create(Provider<GiftContractModel> modelProvider,
      Provider<GiftView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new GiftPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
