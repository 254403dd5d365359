/*
 * Gives Dagger a way to make DetailCommentModel objects on request; the providers held here are
 * resolved lazily, once per get().
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DetailCommentModel from the repository manager, Gson and the Application.
 */
public final class DetailCommentModelFactory implements Factory<DetailCommentModel> {
  /**
   * These fields are final, so the set of providers is fixed for the factory's life.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DetailCommentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DetailCommentModel get() {
    // No instance is kept, so each call yields a new model. Whether its Gson or Application is
    // shared with other models depends on those providers' scoping.
    return new DetailCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wrapper over the constructor that adds no logic.
   */
  public static DetailCommentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DetailCommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
