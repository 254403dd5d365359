/*
 * Produces MessageCenterModel objects for Dagger. get() forwards to newInstance(), which fetches
 * the repository manager, Gson and Application from the three held providers and passes them to a
 * new MessageCenterModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class MessageCenterModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Saves the providers unresolved, so their values are read only when a model is requested.
   */
  public MessageCenterModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Each call creates another model and asks each provider once for its value.
   */
  public MessageCenterModel newInstance() {
    return new MessageCenterModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of calling the constructor.
   */
  public static MessageCenterModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new MessageCenterModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
