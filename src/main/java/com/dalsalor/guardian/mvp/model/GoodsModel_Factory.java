/*
 * Builds GoodsModel objects by handing the three providers to GoodsModelFactory once, then
 * forwarding each get call to that delegate's newInstance.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The name GoodsFragmentComponent uses for the goods model factory: a typed front for
 * {@link GoodsModelFactory}.
 */
public final class GoodsModel_Factory implements Factory<GoodsModel> {
  /**
   * Created once in the constructor and reused by each get call; this class holds no providers of
   * its own.
   */
  private final GoodsModelFactory factory;

  public GoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.factory = GoodsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public GoodsModel get() {
    // Returns the delegate's result as a GoodsModel, which the Factory<GoodsModel> signature
    // requires.
    return factory.newInstance();
  }

  public static GoodsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GoodsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
