/*
 * Builds the message-list model contract. Each get pulls a MessagesListModel from the provider,
 * passes it through the module's provideModel and checks the result for null. create only forwards
 * to the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.MessagesListContract;
import com.ixterio.sgj.mine.mvp.model.MessagesListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesListModule_ProvideMessagesListModelFactory implements Factory<MessagesListContract.Model> {
  private final MessagesListModule module;

  private final Provider<MessagesListModel> modelProvider;

  public MessagesListModule_ProvideMessagesListModelFactory(
      MessagesListModule module, Provider<MessagesListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessagesListContract.Model get() {
    // The provider runs before the module method. Since provideModel returns its argument, a null
    // can only come from the provider, and it becomes NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesListContract.Model> create(
      MessagesListModule module, Provider<MessagesListModel> modelProvider) {
    return new MessagesListModule_ProvideMessagesListModelFactory(module, modelProvider);
  }
}
