/*
 * Adapts DetailCommentModule.provideModel into a Factory for GameCommentContract.Model. Each get()
 * takes a DetailCommentModel from the provider and returns it through the module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentContract.Model;
import com.dalsalor.guardian.mvp.model.DetailCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailCommentModelBindingProvider implements Factory<Model> {
  private final DetailCommentModule module;

  private final Provider<DetailCommentModel> modelProvider;

  public DetailCommentModelBindingProvider(
      DetailCommentModule module, Provider<DetailCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return provideModel();
  }

  /**
   * Nothing is cached here: modelProvider and the module are consulted on every call. A null
   * result throws NullPointerException with the message below.
   */
  public Model provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the arguments are stored without null checks.
   */
  public static DetailCommentModelBindingProvider create(
      DetailCommentModule module, Provider<DetailCommentModel> modelProvider) {
    return new DetailCommentModelBindingProvider(module, modelProvider);
  }
}
