/*
 * Feeds each ClassifyModel from the provider through ClassifyModule.provideModel, which returns it
 * as is, so callers see it as a PlatformGameContract.Model. Nothing is cached here; one shared
 * model arises only if the provider, for example one wrapped in DoubleCheck, hands back the same
 * object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.dalsalor.guardian.mvp.model.ClassifyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The model binding of ClassifyModule: the model the provider builds, under its contract type.
 */
public final class ClassifyModuleModelFactory implements Factory<PlatformGameContract.Model> {
  private final ClassifyModule module;
  private final Provider<ClassifyModel> modelProvider;

  public ClassifyModuleModelFactory(ClassifyModule module, Provider<ClassifyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlatformGameContract.Model get() {
    // A null model throws NullPointerException here rather than being returned.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassifyModuleModelFactory create(ClassifyModule module, Provider<ClassifyModel> modelProvider) {
    return new ClassifyModuleModelFactory(module, modelProvider);
  }
}
