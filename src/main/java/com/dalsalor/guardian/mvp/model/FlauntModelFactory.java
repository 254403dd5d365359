/*
 * Lets Dagger obtain FlauntModel objects, each built from the current values of three stored
 * providers when get() runs.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FlauntModel from three injected providers. Nothing is cached here; a new model is made
 * on every get().
 */
public final class FlauntModelFactory implements Factory<FlauntModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Only records the providers; none is called until a model is requested.
   */
  public FlauntModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlauntModel get() {
    // One call per provider per model, in the order the FlauntModel constructor expects. Any
    // sharing of Gson or Application between models depends on how those providers are scoped.
    return new FlauntModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static FlauntModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FlauntModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
