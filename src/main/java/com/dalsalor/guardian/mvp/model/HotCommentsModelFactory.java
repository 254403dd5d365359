/*
 * Creates HotCommentsModel objects for Dagger. get() passes through to newInstance(), which pulls
 * the repository manager, Gson and Application out of the three stored providers and hands them to
 * a new HotCommentsModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class HotCommentsModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Providers are kept as they are, and their values are fetched only in newInstance().
   */
  public HotCommentsModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Builds a new model on each call, asking every provider for its value once.
   */
  public HotCommentsModel newInstance() {
    return new HotCommentsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that gives the same object as the constructor.
   */
  public static HotCommentsModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new HotCommentsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
