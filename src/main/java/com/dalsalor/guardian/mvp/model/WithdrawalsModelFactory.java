/*
 * Produces WithdrawalsModel for Dagger. Three providers captured at construction are each asked
 * for a value inside newInstance(), and get() simply forwards there. The result is a model wired
 * with the repository manager, Gson and the Application.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for WithdrawalsModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class WithdrawalsModelFactory implements Factory<WithdrawalsModel> {
  /**
   * Not resolved until a model is built; resolved once per model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WithdrawalsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new WithdrawalsModel is built on every call, so no instance is shared.
   */
  @Override
  public WithdrawalsModel get() {
    return newInstance();
  }

  public WithdrawalsModel newInstance() {
    // The three providers are invoked left to right, repository manager first. If any of them
    // throws, that exception propagates and no model is returned.
    return new WithdrawalsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory method that only wraps the constructor, with no caching.
   */
  public static WithdrawalsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WithdrawalsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
