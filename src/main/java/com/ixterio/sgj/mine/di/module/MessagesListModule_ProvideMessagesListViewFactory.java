/*
 * Serves the message-list view by calling the module's provideView on every get. It holds nothing
 * else.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.MessagesListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagesListModule_ProvideMessagesListViewFactory implements Factory<MessagesListContract.View> {
  private final MessagesListModule module;

  public MessagesListModule_ProvideMessagesListViewFactory(MessagesListModule module) {
    this.module = module;
  }

  @Override
  public MessagesListContract.View get() {
    // A null view given to the module's constructor surfaces here as NullPointerException rather
    // than a null injection.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesListContract.View> create(MessagesListModule module) {
    return new MessagesListModule_ProvideMessagesListViewFactory(module);
  }
}
