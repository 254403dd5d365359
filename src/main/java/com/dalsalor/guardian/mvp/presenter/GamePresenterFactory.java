package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import a.a.b_2;
import com.dalsalor.guardian.mvp.contract.game.GameContractModel;
import com.dalsalor.guardian.mvp.contract.game.GameView;
import com.jess.arms.b.d;
import com.jess.arms.http.a.c_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new GamePresenter each time it is asked. It caches nothing, so reuse of the model,
 * view or managers relies on the providers' own scoping.
 */
public final class GamePresenterFactory implements b_2 {
  private final Provider<GameContractModel> modelProvider;
  private final Provider<GameView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<c_2> repositoryManagerProvider;
  private final Provider<d> appManagerProvider;

  public GamePresenterFactory(Provider<GameContractModel> modelProvider,
      Provider<GameView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> repositoryManagerProvider,
      Provider<d> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public Object get() {
    // The untyped override exists for the b_2 contract and delegates to the typed builder.
    return createPresenter();
  }

  public GamePresenter createPresenter() {
    // Positional arguments must keep the GamePresenter constructor's order. Each provider's get
    // runs once per presenter built.
    return new GamePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        repositoryManagerProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory equal to the constructor. It performs no validation, so missing providers fail
   * later, on the first get.
   */
  public static GamePresenterFactory create(Provider<GameContractModel> modelProvider,
      Provider<GameView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> repositoryManagerProvider,
      Provider<d> appManagerProvider) {
    return new GamePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, repositoryManagerProvider, appManagerProvider);
  }
}
