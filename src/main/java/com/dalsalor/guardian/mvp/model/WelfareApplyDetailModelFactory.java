/*
 * Supplies WelfareApplyDetailModel to Dagger. The constructor, or the static create, stores the
 * repository manager, Gson and Application providers. Each get() then goes through newInstance(),
 * which asks all three for a value and passes them straight into the model constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider factory for WelfareApplyDetailModel; the dependencies are fetched from their providers on every
 * call.
 */
public final class WelfareApplyDetailModelFactory implements Factory<WelfareApplyDetailModel> {
  /**
   * Queried again on each model built, so the provider's own scoping, not this field, decides
   * whether the manager instance is shared.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WelfareApplyDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new WelfareApplyDetailModel is built on every call, so no instance is shared.
   */
  @Override
  public WelfareApplyDetailModel get() {
    return newInstance();
  }

  public WelfareApplyDetailModel newInstance() {
    // Arguments are evaluated left to right: repository manager, then Gson, then Application. An
    // exception from any provider aborts construction.
    return new WelfareApplyDetailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that only wraps the constructor; no factory instance is reused.
   */
  public static WelfareApplyDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WelfareApplyDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
