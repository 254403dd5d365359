/*
 * Wraps AllCommentModule.provideModel as a Factory. Each get() pulls an AllCommentModel from the
 * provider and returns it unchanged, typed as AllCommentContractView. No result is stored, so
 * whether two calls yield the same model rests with the provider passed in.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.AllCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The model binding of AllCommentModule: the model the provider builds, under its contract type.
 */
public final class AllCommentModelBindingProvider implements Factory<AllCommentContract.AllCommentContractView> {
  private final AllCommentModule module;
  private final Provider<AllCommentModel> modelProvider;

  public AllCommentModelBindingProvider(AllCommentModule module, Provider<AllCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllCommentContract.AllCommentContractView get() {
    // A null model from the provider passes straight through provideModel and fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllCommentModelBindingProvider create(AllCommentModule module, Provider<AllCommentModel> modelProvider) {
    return new AllCommentModelBindingProvider(module, modelProvider);
  }
}
