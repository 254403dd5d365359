/*
 * Builds MoreGameModel objects for Dagger. get() delegates to newInstance(), which takes the
 * repository manager, Gson and Application from the stored providers and hands them to a new
 * MoreGameModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class MoreGameModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Only stores the providers, and no dependency is fetched here.
   */
  public MoreGameModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Every call returns a separate model and reads each provider once.
   */
  public MoreGameModel newInstance() {
    return new MoreGameModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper with the same result as the constructor.
   */
  public static MoreGameModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new MoreGameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
