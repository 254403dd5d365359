/*
 * Supplies GameSearchContract.Model for SearchModule. get() takes one SearchModel from the
 * provider, runs it through the module's identity method and throws if the result is null;
 * create() and the constructor only store their arguments.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The model binding of SearchModule: the model the provider builds, under its contract type.
 */
public final class SearchModuleModelFactory implements Factory<GameSearchContract.Model> {
  private final SearchModule module;
  /**
   * Queried on each get(); sharing of one SearchModel between requests is set by this provider's
   * scope alone.
   */
  private final Provider<SearchModel> modelProvider;

  public SearchModuleModelFactory(SearchModule module, Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameSearchContract.Model get() {
    // The module returns what it gets, so a NullPointerException with this message here points at
    // the provider returning null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModuleModelFactory create(SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchModuleModelFactory(module, modelProvider);
  }
}
