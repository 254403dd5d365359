/*
 * Creates MyFollowGameModel objects for Dagger. get() delegates to newInstance(), which pulls the
 * repository manager, Gson and Application out of the three stored providers and passes them to a
 * new MyFollowGameModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class MyFollowGameModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Only records the providers, so nothing is fetched until newInstance() runs.
   */
  public MyFollowGameModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * A separate model is created on each call, with each provider's get() called once.
   */
  public MyFollowGameModel newInstance() {
    return new MyFollowGameModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MyFollowGameModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new MyFollowGameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
