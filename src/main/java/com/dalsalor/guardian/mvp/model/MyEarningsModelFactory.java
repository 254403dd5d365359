/*
 * Builds MyEarningsModel objects for Dagger. get() forwards to newInstance(), which fetches the
 * repository manager, Gson and Application from the three held providers and hands them to a new
 * MyEarningsModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class MyEarningsModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Stores the providers only, so lookups wait until a model is requested.
   */
  public MyEarningsModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Returns a new model on every call and reads each provider once per call.
   */
  public MyEarningsModel newInstance() {
    return new MyEarningsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper matching the constructor.
   */
  public static MyEarningsModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new MyEarningsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
