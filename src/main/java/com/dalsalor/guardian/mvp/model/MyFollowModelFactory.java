/*
 * Supplies MyFollowModel objects to Dagger. get() calls newInstance(), which reads the repository
 * manager, Gson and Application from the stored providers and constructs a new MyFollowModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class MyFollowModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Keeps the providers unresolved until a model is requested.
   */
  public MyFollowModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Every call yields another model and queries each provider once.
   */
  public MyFollowModel newInstance() {
    return new MyFollowModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper with the same result as the constructor.
   */
  public static MyFollowModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new MyFollowModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
