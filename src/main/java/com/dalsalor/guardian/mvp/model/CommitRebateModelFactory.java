/*
 * Supplies CommitRebateModel instances to Dagger. get() defers to newInstance(), which reads the
 * repository manager, Gson and Application providers and passes their values to the model
 * constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for CommitRebateModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class CommitRebateModelFactory implements Factory<CommitRebateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor only stores providers, so building the factory triggers no dependency lookup.
   */
  public CommitRebateModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new CommitRebateModel is built on every call, so no instance is shared.
   */
  @Override
  public CommitRebateModel get() {
    return newInstance();
  }

  /**
   * Public, so callers may build a model without going through get(). Both paths read each
   * provider once per model, in constructor order.
   */
  public CommitRebateModel newInstance() {
    return new CommitRebateModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static CommitRebateModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommitRebateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
