/*
 * Produces HomeAllFriendsModel objects for Dagger. get() forwards to newInstance(), which reads
 * the repository manager, Gson and Application from the three held providers and passes them to a
 * new HomeAllFriendsModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class HomeAllFriendsModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Saves the providers without calling them, so dependency lookup waits until a model is
   * requested.
   */
  public HomeAllFriendsModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * A new model is made on each call, with each provider's get() called once.
   */
  public HomeAllFriendsModel newInstance() {
    return new HomeAllFriendsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static HomeAllFriendsModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new HomeAllFriendsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
