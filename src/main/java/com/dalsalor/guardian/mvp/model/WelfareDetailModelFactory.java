/*
 * Creates WelfareDetailModel objects for Dagger by holding three providers and calling them
 * whenever a model is needed. get() delegates to newInstance(), which feeds the repository
 * manager, Gson and Application values into the model constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for WelfareDetailModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class WelfareDetailModelFactory implements Factory<WelfareDetailModel> {
  /**
   * Kept as a provider rather than a value, so each model gets whatever the provider returns at
   * that moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WelfareDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new WelfareDetailModel is built on every call, so no instance is shared.
   */
  @Override
  public WelfareDetailModel get() {
    return newInstance();
  }

  public WelfareDetailModel newInstance() {
    // Providers are called in argument order: repository manager, Gson, Application. A failing
    // provider stops the model from being created.
    return new WelfareDetailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static WelfareDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WelfareDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
