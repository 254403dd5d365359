/*
 * Builds AccountModel objects for Dagger. The constructor keeps three providers, and get() hands
 * off to newInstance(). newInstance() pulls the repository manager, Gson and Application from
 * those providers and passes them to a new AccountModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

public final class AccountModelFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Only stores the providers, and none of them is queried until a model is requested.
   */
  public AccountModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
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
   * Each call creates a separate model and calls each provider's get() once.
   */
  public AccountModel newInstance() {
    return new AccountModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static AccountModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new AccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
