/*
 * Takes a CommentsModel from the provider on each get() and returns it, unchanged by
 * CommentsModule.provideModel, as a GameCommentListContract.Model. No value is cached, so whether
 * each call gets a fresh model or a shared one is decided by the provider passed in.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.CommentsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The model binding of CommentsModule: the model the provider builds, under its contract type.
 */
public final class CommentsModuleModelFactory implements Factory<GameCommentListContract.Model> {
  private final CommentsModule module;
  private final Provider<CommentsModel> modelProvider;

  public CommentsModuleModelFactory(CommentsModule module, Provider<CommentsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameCommentListContract.Model get() {
    // A null from the provider ends in NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentsModuleModelFactory create(CommentsModule module, Provider<CommentsModel> modelProvider) {
    return new CommentsModuleModelFactory(module, modelProvider);
  }
}
