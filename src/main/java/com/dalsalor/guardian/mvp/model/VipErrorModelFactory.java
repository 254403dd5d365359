/*
 * Builds VipErrorModel objects for Dagger: three providers are stored, newInstance pulls one value
 * from each for the model constructor, and get is an untyped entry that forwards to newInstance.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for VipErrorModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class VipErrorModelFactory
    implements dagger.internal.Factory {
  /**
   * Final and assigned only in the constructor, like the other two provider fields, so the sources
   * never change once create returns.
   */
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public VipErrorModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new VipErrorModel is built on every call, so no instance is shared.
   */
  @Override
  public Object get() {
    // Factory is used here as a raw type, so this returns Object; a caller that needs a
    // VipErrorModel without a cast calls newInstance instead.
    return newInstance();
  }

  public VipErrorModel newInstance() {
    // Providers are asked left to right (repository manager, Gson, Application), matching the
    // constructor's parameter order; a null from any of them is passed on unchecked.
    return new VipErrorModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static VipErrorModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new VipErrorModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
