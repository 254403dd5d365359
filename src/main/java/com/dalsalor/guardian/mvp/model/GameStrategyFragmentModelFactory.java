/*
 * Creates GameStrategyFragmentModel objects for Dagger. It records three providers up front and
 * reads them only when a model is needed. Each get or newModel call therefore yields a separate
 * model built from the providers' current values, with no caching in this class.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameStrategyFragmentModelFactory implements Factory {
  /**
   * Deferred dependency: the repository manager is obtained only when newModel is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * This is the generic Factory hook. Callers get an Object, so they need the typed newModel for a
   * GameStrategyFragmentModel.
   */
  @Override
  public Object get() {
    return newModel();
  }


  public GameStrategyFragmentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public GameStrategyFragmentModel newModel() {
    return new GameStrategyFragmentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only wraps the three providers.
   */
  public static GameStrategyFragmentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GameStrategyFragmentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
