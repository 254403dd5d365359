/*
 * Adapts FlauntModule.provideModel into a Factory for GameReviewContract.Model.
 * DaggerFlauntComponent wraps it in DoubleCheck, so there it runs once per component.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameReviewContract.Model;
import com.dalsalor.guardian.mvp.model.FlauntModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FlauntModelBindingProvider implements Factory<Model> {
  private final FlauntModule module;

  private final Provider<FlauntModel> modelProvider;

  public FlauntModelBindingProvider(FlauntModule module, Provider<FlauntModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return provideModel();
  }

  /**
   * Each call takes a FlauntModel from modelProvider and returns it through the module. A null
   * result throws NullPointerException.
   */
  public Model provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by DaggerFlauntComponent.initialize; the arguments are stored unchecked.
   */
  public static FlauntModelBindingProvider create(
      FlauntModule module, Provider<FlauntModel> modelProvider) {
    return new FlauntModelBindingProvider(module, modelProvider);
  }
}
