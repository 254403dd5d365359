/*
 * Each get() asks the provider for a HomeAllFriendsModel and passes it through
 * HomeAllFriendsModule.provideModel, which returns it unchanged as HomeAllFriendsContract.Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeAllFriendsContract;
import com.dalsalor.guardian.mvp.model.HomeAllFriendsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the forum list model on under its contract type; it caches nothing itself.
 */
public final class HomeAllFriendsModuleModelFactory implements Factory<HomeAllFriendsContract.Model> {
  private final HomeAllFriendsModule module;

  /**
   * Whether repeated get() calls share one model is decided by this provider alone.
   */
  private final Provider<HomeAllFriendsModel> modelProvider;

  public HomeAllFriendsModuleModelFactory(HomeAllFriendsModule module, Provider<HomeAllFriendsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeAllFriendsContract.Model get() {
    // The provider runs first; a null result from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static HomeAllFriendsModuleModelFactory create(HomeAllFriendsModule module, Provider<HomeAllFriendsModel> modelProvider) {
    return new HomeAllFriendsModuleModelFactory(module, modelProvider);
  }
}
