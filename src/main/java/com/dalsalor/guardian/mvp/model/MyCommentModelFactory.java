package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for MyCommentModel; it pulls each dependency from its provider on every call.
 */
public final class MyCommentModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public MyCommentModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new MyCommentModel on every call, so callers never share one.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public MyCommentModel newInstance() {
    return new MyCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MyCommentModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new MyCommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
