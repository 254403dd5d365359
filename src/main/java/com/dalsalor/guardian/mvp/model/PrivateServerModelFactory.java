/*
 * Builds PrivateServerModel objects for Dagger: three providers are stored, newInstance pulls one
 * value from each for the model constructor, and get is an untyped entry that forwards to
 * newInstance.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for PrivateServerModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class PrivateServerModelFactory
    implements dagger.internal.Factory {
  /**
   * Final and assigned only in the constructor, like the other two provider fields, so the sources
   * never change once create returns.
   */
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public PrivateServerModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new PrivateServerModel is built on every call, so no instance is shared.
   */
  @Override
  public Object get() {
    // Factory is used here as a raw type, so this returns Object; a caller that needs a
    // PrivateServerModel without a cast calls newInstance instead.
    return newInstance();
  }

  public PrivateServerModel newInstance() {
    // Providers are asked left to right (repository manager, Gson, Application), matching the
    // constructor's parameter order; a null from any of them is passed on unchecked.
    return new PrivateServerModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PrivateServerModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new PrivateServerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
