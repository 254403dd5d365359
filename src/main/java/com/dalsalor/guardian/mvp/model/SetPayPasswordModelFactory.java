/*
 * Builds SetPayPasswordModel objects for Dagger: the three providers given to create or the
 * constructor are kept, and get pulls one value from each to call the model constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider factory for SetPayPasswordModel; the dependencies are fetched from their providers on every call.
 */
public final class SetPayPasswordModelFactory implements Factory<SetPayPasswordModel> {
  /**
   * The three provider fields are final and set only in the constructor, so a factory keeps the
   * same sources for its whole life.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SetPayPasswordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetPayPasswordModel get() {
    // Java evaluates arguments left to right, so the providers are asked in repository manager,
    // Gson, Application order; a null from any of them reaches the constructor unchecked.
    return new SetPayPasswordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SetPayPasswordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SetPayPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
