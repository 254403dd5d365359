/*
 * Creates ClassifyModel objects for dependency injection by reading its three stored providers
 * each time get() is called.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ClassifyModel from three injected providers. Nothing is cached here; a new model is made
 * on every get().
 */
public final class ClassifyModelFactory implements Factory<ClassifyModel> {
  /**
   * These fields are final and set once in the constructor, so the factory never changes which
   * providers it reads.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ClassifyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClassifyModel get() {
    // The model receives exactly what each provider returns at this moment. A provider that throws
    // makes get() throw before any model exists.
    return new ClassifyModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static form of the constructor; it adds no checks and stores the providers unchanged.
   */
  public static ClassifyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ClassifyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
