/*
 * Produces MyFansModel objects through Dagger's Factory. get() calls newInstance(), which takes
 * the repository manager, Gson and Application from the stored providers and passes them to a new
 * MyFansModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class MyFansModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * The providers are saved but not invoked, and their values are read later.
   */
  public MyFansModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Each call builds a distinct model with one get() per provider.
   */
  public MyFansModel newInstance() {
    return new MyFansModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MyFansModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new MyFansModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
