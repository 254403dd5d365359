/*
 * Supplies the MessageCenter model under its contract type MessageCenterContractView. get() asks
 * the provider for a model and passes it through the module's provideModel, which returns it
 * unchanged. Nothing is cached here, so whether repeated calls share one model depends on the
 * provider.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterContractView;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterView;
import com.dalsalor.guardian.mvp.model.MessageCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the MessageCenter model through its contract type.
 */
public final class MessageCenterContractModelFactory implements Factory<MessageCenterContractView> {
  private final MessageCenterModule module;

  private final Provider<MessageCenterModel> modelProvider;

  public MessageCenterContractModelFactory(MessageCenterModule module, Provider<MessageCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageCenterContractView get() {
    // A null model fails here with a NullPointerException carrying this message, at injection time
    // rather than inside the screen.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessageCenterContractModelFactory create(MessageCenterModule module, Provider<MessageCenterModel> modelProvider) {
    return new MessageCenterContractModelFactory(module, modelProvider);
  }
}
