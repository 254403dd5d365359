/*
 * Provides CommentModel to Dagger; the factory stores three providers and resolves them only
 * inside get().
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CommentModel from three injected providers. Nothing is cached here; a new model is made
 * on every get().
 */
public final class CommentModelFactory implements Factory<CommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Nothing is read from the providers here.
   */
  public CommentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentModel get() {
    // Reads the repository manager, Gson and Application providers once each, in constructor
    // order, for every model it returns. Whether models share these values depends on the
    // providers' own scoping.
    return new CommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CommentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
