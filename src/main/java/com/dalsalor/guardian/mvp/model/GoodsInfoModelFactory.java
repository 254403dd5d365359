/*
 * Builds GoodsInfoModel objects for Dagger. get() delegates to newInstance(), which takes the
 * repository manager, Gson and Application from the three stored providers and passes them, in
 * that order, to a new GoodsInfoModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class GoodsInfoModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Keeps the providers unresolved, so no dependency is fetched until a model is needed.
   */
  public GoodsInfoModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Returns a fresh model on every call and asks each provider for its value once per call.
   */
  public GoodsInfoModel newInstance() {
    return new GoodsInfoModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static GoodsInfoModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new GoodsInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
