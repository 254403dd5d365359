/*
 * Builds RebateRecordModel objects for Dagger: the three stored providers are read by newInstance,
 * and get, typed through Factory<RebateRecordModel>, forwards to it so both paths build the model
 * the same way.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for RebateRecordModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class RebateRecordModelFactory implements Factory<RebateRecordModel> {
  /**
   * Final and set only in the constructor along with the other two provider fields, so a factory
   * keeps the same sources for its whole life.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RebateRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new RebateRecordModel is built on every call, so no instance is shared.
   */
  @Override
  public RebateRecordModel get() {
    // No cast is needed here because the Factory interface carries the RebateRecordModel type
    // argument.
    return newInstance();
  }

  public RebateRecordModel newInstance() {
    // Arguments are evaluated left to right: repository manager, then Gson, then Application; an
    // exception from any provider means no model is built.
    return new RebateRecordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static RebateRecordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RebateRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
