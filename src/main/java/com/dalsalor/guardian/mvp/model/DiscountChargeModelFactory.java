/*
 * Feeds DiscountChargeModel instances to Dagger. get() and newInstance() both end in a single
 * constructor call whose three arguments are read from the stored providers at that moment.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for DiscountChargeModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class DiscountChargeModelFactory implements Factory<DiscountChargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so a provider that would fail only fails once a
   * model is requested.
   */
  public DiscountChargeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new DiscountChargeModel is built on every call, so no instance is shared.
   */
  @Override
  public DiscountChargeModel get() {
    return newInstance();
  }

  /**
   * Callable directly as well as through get(). Either way each provider is asked once per model,
   * in the order repository manager, Gson, Application.
   */
  public DiscountChargeModel newInstance() {
    return new DiscountChargeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static DiscountChargeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DiscountChargeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
