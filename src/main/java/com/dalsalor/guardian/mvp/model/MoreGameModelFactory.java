package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for MoreGameModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class MoreGameModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public MoreGameModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new MoreGameModel is built on every call; no instance is cached.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public MoreGameModel newInstance() {
    return new MoreGameModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MoreGameModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new MoreGameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
