/*
 * Creates GongLuePresenter objects from six dagger providers. Construction, directly or via
 * create, records the providers and nothing else. Asking for a presenter through get or
 * createPresenter makes one call to each provider's get, in constructor-argument order. It returns
 * a newly built GongLuePresenter, so every request gets its own instance.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueModelContract;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GongLuePresenterFactory implements Factory {
  private final Provider<GongLueModelContract> modelProvider;
  private final Provider<GongLueView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Despite the field's name, this provider supplies the ImageLoader, the fifth presenter
   * argument.
   */
  private final Provider<ImageLoader> repositoryManagerProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only saved here, so a null one throws a NullPointerException later, on the first
   * createPresenter call.
   */
  public GongLuePresenterFactory(Provider<GongLueModelContract> modelProvider,
      Provider<GongLueView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
    // Untyped override required by Factory; it delegates to createPresenter.
    return createPresenter();
  }

  /**
   * Resolves the model first and the AppManager last, and any provider that throws aborts creation
   * before the presenter constructor runs.
   */
  public GongLuePresenter createPresenter() {
    return new GongLuePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor, forwarding all six providers unchanged.
   */
  public static GongLuePresenterFactory create(Provider<GongLueModelContract> modelProvider,
      Provider<GongLueView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new GongLuePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
