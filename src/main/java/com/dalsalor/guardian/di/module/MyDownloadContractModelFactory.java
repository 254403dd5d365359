/*
 * Supplies MyDownloadModel under the contract type MyDownloadView. Each get() draws one model from
 * the provider and passes it through the module's provideModel, which returns it as is.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView;
import com.dalsalor.guardian.mvp.model.MyDownloadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the my-downloads model through its contract type.
 */
public final class MyDownloadContractModelFactory implements Factory<MyDownloadView> {
  private final MyDownloadModule module;

  private final Provider<MyDownloadModel> modelProvider;

  /**
   * Neither argument is checked; a null module or provider fails only on get().
   */
  public MyDownloadContractModelFactory(MyDownloadModule module, Provider<MyDownloadModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyDownloadView get() {
    // Caching is left to the provider; a null model ends here in a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyDownloadContractModelFactory create(MyDownloadModule module, Provider<MyDownloadModel> modelProvider) {
    return new MyDownloadContractModelFactory(module, modelProvider);
  }
}
