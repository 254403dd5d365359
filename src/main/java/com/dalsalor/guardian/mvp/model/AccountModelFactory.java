package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for AccountModel; it pulls each dependency from its provider on every call.
 */
public final class AccountModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public AccountModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new AccountModel, so nothing is cached or shared between calls.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public AccountModel newInstance() {
    return new AccountModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static AccountModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new AccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
