/*
 * Supplies GameModel objects to Dagger by turning three stored providers into constructor
 * arguments on demand. Construction only captures the providers. Every get or newModel call reads
 * each provider once and returns a fresh model; no instance is reused between calls.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameModelFactory implements Factory {
  /**
   * This field, like the two below it, is final and set once by the constructor or create.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * The untyped Factory method; it delegates straight to newModel.
   */
  @Override
  public Object get() {
    return newModel();
  }


  public GameModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public GameModel newModel() {
    // This call fetches one value from each provider and passes them in the order the constructor
    // expects.
    return new GameModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static GameModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
