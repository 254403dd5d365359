package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for MyDownloadModel; it asks the providers for the dependencies on every call.
 */
public final class MyDownloadModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public MyDownloadModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new MyDownloadModel; there is no caching.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public MyDownloadModel newInstance() {
    return new MyDownloadModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MyDownloadModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new MyDownloadModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
