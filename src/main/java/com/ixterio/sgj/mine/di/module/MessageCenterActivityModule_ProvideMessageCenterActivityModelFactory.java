/*
 * Produces the message-center model contract for Dagger. Each get pulls a
 * MessageCenterActivityModel from the provider, hands it to the module's provideModel and checks
 * the result for null. Because provideModel returns its argument, the delivered object is the one
 * the provider built.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.MessageCenterActivityContract;
import com.ixterio.sgj.mine.mvp.model.MessageCenterActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCenterActivityModule_ProvideMessageCenterActivityModelFactory implements Factory<MessageCenterActivityContract.Model> {
  private final MessageCenterActivityModule module;

  /**
   * Source of the concrete model. It is asked again on every get, so reuse depends on how this
   * provider is set up.
   */
  private final Provider<MessageCenterActivityModel> modelProvider;

  public MessageCenterActivityModule_ProvideMessageCenterActivityModelFactory(
      MessageCenterActivityModule module, Provider<MessageCenterActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageCenterActivityContract.Model get() {
    // Provider first, then the module. A null at either step throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards both arguments to the constructor.
   */
  public static Factory<MessageCenterActivityContract.Model> create(
      MessageCenterActivityModule module, Provider<MessageCenterActivityModel> modelProvider) {
    return new MessageCenterActivityModule_ProvideMessageCenterActivityModelFactory(module, modelProvider);
  }
}
