package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for MyFollowGameModel; it asks the providers afresh on every call.
 */
public final class MyFollowGameModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public MyFollowGameModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new MyFollowGameModel, so no instance is shared.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public MyFollowGameModel newInstance() {
    return new MyFollowGameModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MyFollowGameModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new MyFollowGameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
