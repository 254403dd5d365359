package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for HotCommentsModel; it fetches each dependency from its provider on every
 * call.
 */
public final class HotCommentsModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public HotCommentsModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new HotCommentsModel on every call; instances are never reused.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public HotCommentsModel newInstance() {
    return new HotCommentsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static HotCommentsModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new HotCommentsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
