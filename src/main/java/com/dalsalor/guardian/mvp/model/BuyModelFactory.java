package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for BuyModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class BuyModelFactory implements Factory<BuyModel> {
  /**
   * None of these providers is called at construction; each one is asked once per newInstance()
   * call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BuyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new BuyModel is built on every call, so no instance is shared.
   */
  @Override
  public BuyModel get() {
    return newInstance();
  }

  /**
   * This can be called directly as well as through get(). Every call asks all three providers
   * again, so the model's dependencies follow the providers' own scoping.
   */
  public BuyModel newInstance() {
    return new BuyModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static BuyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Nothing is validated here; a null provider only fails later, when newInstance() calls it.
    return new BuyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
