/*
 * Supplies GoodsModel objects through Dagger's Factory interface. get() calls newInstance(), which
 * reads the three stored providers and builds a new GoodsModel from the repository manager, Gson
 * and Application they return.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class GoodsModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * The providers are only saved here, and their values are read later in newInstance().
   */
  public GoodsModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Every call builds another model, so two calls give two distinct objects.
   */
  public GoodsModel newInstance() {
    return new GoodsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same three providers.
   */
  public static GoodsModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new GoodsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
