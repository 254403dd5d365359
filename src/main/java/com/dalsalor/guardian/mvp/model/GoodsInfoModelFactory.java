package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for GoodsInfoModel; it asks the three providers afresh on every call.
 */
public final class GoodsInfoModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public GoodsInfoModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new GoodsInfoModel on every call; no instance is reused.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public GoodsInfoModel newInstance() {
    return new GoodsInfoModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static GoodsInfoModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new GoodsInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
