/*
 * Produces CommentsModel objects for Dagger, resolving the repository manager, Gson and
 * Application from their providers each time a model is requested.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CommentsModel from three injected providers. Nothing is cached here; a new model is made
 * on every get().
 */
public final class CommentsModelFactory implements Factory<CommentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Only keeps the providers; construction of the factory performs no lookups.
   */
  public CommentsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentsModel get() {
    // A provider that fails makes this call fail before the model is constructed. Otherwise the
    // three values go straight into the model in this order.
    return new CommentsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wrapper that passes its arguments to the constructor unchanged.
   */
  public static CommentsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommentsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
