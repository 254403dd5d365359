package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for GoodsModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class GoodsModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public GoodsModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new GoodsModel is built on every call; there is no caching.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public GoodsModel newInstance() {
    return new GoodsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static GoodsModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new GoodsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
