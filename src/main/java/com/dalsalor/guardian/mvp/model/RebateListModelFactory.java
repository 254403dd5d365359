/*
 * Builds RebateListModel objects for Dagger: the three stored providers are read by newInstance,
 * and get, typed through Factory<RebateListModel>, forwards to it so both paths build the model
 * the same way.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for RebateListModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class RebateListModelFactory implements Factory<RebateListModel> {
  /**
   * Final and set only in the constructor along with the other two provider fields, so a factory
   * keeps the same sources for its whole life.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RebateListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new RebateListModel is built on every call, so no instance is shared.
   */
  @Override
  public RebateListModel get() {
    // No cast is needed here because the Factory interface carries the RebateListModel type
    // argument.
    return newInstance();
  }

  public RebateListModel newInstance() {
    // Arguments are evaluated left to right: repository manager, then Gson, then Application; an
    // exception from any provider means no model is built.
    return new RebateListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static RebateListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RebateListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
