/*
 * Dagger factory for ChangeLoginPwdModel: it keeps three providers and waits until get() to read
 * them, so creating the factory resolves none of the model's dependencies.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider factory for ChangeLoginPwdModel; the dependencies are fetched from their providers on every call.
 */
public final class ChangeLoginPwdModelFactory implements Factory<ChangeLoginPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangeLoginPwdModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangeLoginPwdModel get() {
    // Each call reads all three providers once. If a provider is scoped, models share its value;
    // otherwise each model gets its own, and this class does not decide which.
    return new ChangeLoginPwdModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static ChangeLoginPwdModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChangeLoginPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
