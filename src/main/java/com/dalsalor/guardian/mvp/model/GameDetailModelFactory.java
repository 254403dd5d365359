/*
 * Builds GameDetailModel objects for Dagger from three providers. The providers are stored when
 * the factory is constructed and are only read when a model is asked for. As a result, each get or
 * newModel call makes a new model from whatever the providers return at that moment.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameDetailModelFactory implements Factory {
  /**
   * Each field holds the provider, not its value, so the lookup waits until newModel runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * This is the raw Factory entry point. It hands back the result of newModel as an untyped
   * Object.
   */
  @Override
  public Object get() {
    return newModel();
  }


  public GameDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public GameDetailModel newModel() {
    // The providers are queried in argument order on every call, and nothing is cached here.
    return new GameDetailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static GameDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GameDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
