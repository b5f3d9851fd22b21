/*
 * Supplies the message-center view by calling the module's provideView each time get runs. It
 * keeps no state besides the module. create just wraps the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.MessageCenterActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCenterActivityModule_ProvideMessageCenterActivityViewFactory implements Factory<MessageCenterActivityContract.View> {
  private final MessageCenterActivityModule module;

  public MessageCenterActivityModule_ProvideMessageCenterActivityViewFactory(
      MessageCenterActivityModule module) {
    this.module = module;
  }

  @Override
  public MessageCenterActivityContract.View get() {
    // The module returns its constructor argument. A module built with a null view therefore makes
    // this throw NullPointerException at injection.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCenterActivityContract.View> create(
      MessageCenterActivityModule module) {
    return new MessageCenterActivityModule_ProvideMessageCenterActivityViewFactory(module);
  }
}
