/*
 * Passes each CommentModel from the provider through CommentModule.provideModel, an identity
 * method, and returns it typed as CommentContract.Model. The factory keeps no result of its own,
 * so whether repeated calls share a model is up to the provider.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The model binding of CommentModule: the model the provider builds, under its contract type.
 */
public final class CommentModuleModelFactory implements Factory<CommentContract.Model> {
  private final CommentModule module;
  private final Provider<CommentModel> modelProvider;

  public CommentModuleModelFactory(CommentModule module, Provider<CommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentContract.Model get() {
    // Provider first, then the module; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentModuleModelFactory create(CommentModule module, Provider<CommentModel> modelProvider) {
    return new CommentModuleModelFactory(module, modelProvider);
  }
}
