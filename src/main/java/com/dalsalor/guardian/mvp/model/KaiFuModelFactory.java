/*
 * Supplies KaiFuModel objects to Dagger. get() calls newInstance(), which takes the repository
 * manager, Gson and Application from the stored providers and constructs a new KaiFuModel with
 * them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class KaiFuModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Only records the providers, so nothing is resolved until a model is built.
   */
  public KaiFuModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Each invocation produces another model and calls each provider's get() once.
   */
  public KaiFuModel newInstance() {
    return new KaiFuModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point matching the constructor.
   */
  public static KaiFuModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new KaiFuModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
