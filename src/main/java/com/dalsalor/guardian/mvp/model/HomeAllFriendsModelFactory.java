package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for HomeAllFriendsModel; it asks each provider for its dependency on every
 * call.
 */
public final class HomeAllFriendsModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public HomeAllFriendsModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a new HomeAllFriendsModel, so callers never share an instance.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public HomeAllFriendsModel newInstance() {
    return new HomeAllFriendsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static HomeAllFriendsModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new HomeAllFriendsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
