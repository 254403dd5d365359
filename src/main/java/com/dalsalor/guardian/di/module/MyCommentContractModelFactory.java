/*
 * Builds the MyCommentView binding from the module and a provider of MyCommentModel. get() fetches
 * from the provider on each call, and the module returns that value unchanged as its contract
 * type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView2;
import com.dalsalor.guardian.mvp.model.MyCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The model binding of MyCommentModule: the model the provider builds, under its contract type.
 */
public final class MyCommentContractModelFactory implements Factory<MyCommentView> {
  private final MyCommentModule module;
  private final Provider<MyCommentModel> modelProvider;

  public MyCommentContractModelFactory(MyCommentModule module, Provider<MyCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyCommentView get() {
    // Because provideModel only returns its argument, this check fails only when the provider
    // yields null; it then throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyCommentContractModelFactory create(MyCommentModule module, Provider<MyCommentModel> modelProvider) {
    return new MyCommentContractModelFactory(module, modelProvider);
  }
}
