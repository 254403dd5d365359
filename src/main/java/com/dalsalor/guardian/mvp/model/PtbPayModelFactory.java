package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for PtbPayModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class PtbPayModelFactory implements Factory<PtbPayModel> {
  /**
   * Kept as providers, so each call resolves them again; whether two models share a Gson or
   * repository manager depends on each provider.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PtbPayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new PtbPayModel is built on every call, so no instance is shared.
   */
  @Override
  public PtbPayModel get() {
    return newInstance();
  }

  public PtbPayModel newInstance() {
    // Argument order is repository manager, Gson, Application, as PtbPayModel's constructor takes
    // them; get() and newInstance() give the same result.
    return new PtbPayModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PtbPayModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PtbPayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
