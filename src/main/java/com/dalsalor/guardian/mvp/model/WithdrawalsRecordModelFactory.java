/*
 * Makes WithdrawalsRecordModel instances for Dagger. It stores the repository manager, Gson and
 * Application providers, then pulls one value from each inside newInstance(), which get() calls.
 * The values go directly into the model constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for WithdrawalsRecordModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class WithdrawalsRecordModelFactory implements Factory<WithdrawalsRecordModel> {
  /**
   * Asked again each time a model is made; sharing of the manager depends on the provider's scope.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WithdrawalsRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new WithdrawalsRecordModel is built on every call, so no instance is shared.
   */
  @Override
  public WithdrawalsRecordModel get() {
    return newInstance();
  }

  public WithdrawalsRecordModel newInstance() {
    // Java's left-to-right argument order means the repository manager provider runs before Gson
    // and Application. An exception from any of them means no model.
    return new WithdrawalsRecordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Thin static wrapper over the constructor; each call returns a new factory.
   */
  public static WithdrawalsRecordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WithdrawalsRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
