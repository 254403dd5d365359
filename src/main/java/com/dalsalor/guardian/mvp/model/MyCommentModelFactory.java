/*
 * Creates MyCommentModel objects for Dagger. get() calls newInstance(), which pulls the repository
 * manager, Gson and Application from the three stored providers and constructs a new
 * MyCommentModel with them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class MyCommentModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * The providers are held without being called until newInstance() runs.
   */
  public MyCommentModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * A fresh model is built per call, with each provider's get() called once.
   */
  public MyCommentModel newInstance() {
    return new MyCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static MyCommentModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new MyCommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
