package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for MyEarningsModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class MyEarningsModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public MyEarningsModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new MyEarningsModel is built on every call; instances are never reused.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public MyEarningsModel newInstance() {
    return new MyEarningsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MyEarningsModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new MyEarningsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
