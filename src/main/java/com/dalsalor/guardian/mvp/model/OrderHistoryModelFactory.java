/*
 * Builds OrderHistoryModel objects for Dagger: the three stored providers are read by newInstance,
 * and get, typed through Factory<OrderHistoryModel>, simply forwards to it so both paths build the
 * model the same way.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for OrderHistoryModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class OrderHistoryModelFactory implements Factory<OrderHistoryModel> {
  /**
   * Final and set only in the constructor along with the other two provider fields, so a factory
   * keeps the same sources for its whole life.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderHistoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new OrderHistoryModel is built on every call, so no instance is shared.
   */
  @Override
  public OrderHistoryModel get() {
    // No cast is needed here because the Factory interface carries the OrderHistoryModel type
    // argument.
    return newInstance();
  }

  public OrderHistoryModel newInstance() {
    // Arguments are evaluated left to right: repository manager, then Gson, then Application; an
    // exception from any provider means no model is built.
    return new OrderHistoryModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static OrderHistoryModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OrderHistoryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
