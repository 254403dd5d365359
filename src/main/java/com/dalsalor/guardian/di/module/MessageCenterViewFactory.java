/*
 * Supplies the MessageCenterView that MessageCenterModule was built with; each get() returns that
 * same stored instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterContractView;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class MessageCenterViewFactory implements Factory<MessageCenterView> {
  private final MessageCenterModule module;

  public MessageCenterViewFactory(MessageCenterModule module) {
    this.module = module;
  }

  @Override
  public MessageCenterView get() {
    // A view left null in the module's constructor only fails here, on get(), as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessageCenterViewFactory create(MessageCenterModule module) {
    return new MessageCenterViewFactory(module);
  }
}
