/*
 * Hands ChangePayPwdModel instances to Dagger, holding the repository manager, Gson and
 * Application providers and resolving them only when a model is asked for.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider factory for ChangePayPwdModel; the dependencies are fetched from their providers on every call.
 */
public final class ChangePayPwdModelFactory implements Factory<ChangePayPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers as given; no provider is invoked here.
   */
  public ChangePayPwdModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePayPwdModel get() {
    // Calls get() once on each provider per model, in the order repository manager, Gson,
    // Application, which matches the model constructor.
    return new ChangePayPwdModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static ChangePayPwdModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChangePayPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
