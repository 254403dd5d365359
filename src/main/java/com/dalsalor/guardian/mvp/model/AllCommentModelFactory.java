/*
 * Lets Dagger create AllCommentModel instances on demand: the three providers are stored at
 * construction and read only inside get(), so each model is wired with whatever each provider
 * yields at the moment it is requested.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AllCommentModel from three injected providers. Nothing is cached here; a new model is made
 * on every get().
 */
public final class AllCommentModelFactory implements Factory<AllCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AllCommentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AllCommentModel get() {
    // Arguments are fetched in the order the AllCommentModel constructor takes them, with one call
    // to each provider per model.
    return new AllCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that simply forwards to the constructor with the providers unchanged.
   */
  public static AllCommentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AllCommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
