/*
 * Supplies the invite-code view to Dagger by reading it from the module's provideView on each get.
 * create just calls the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputInviteCodeModule_ProvideInputInviteCodeViewFactory implements Factory<InputInviteCodeContract.View> {
  private final InputInviteCodeModule module;

  public InputInviteCodeModule_ProvideInputInviteCodeViewFactory(InputInviteCodeModule module) {
    this.module = module;
  }

  @Override
  public InputInviteCodeContract.View get() {
    // The module returns its constructor argument, so a null view passed in there surfaces here as
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputInviteCodeContract.View> create(InputInviteCodeModule module) {
    return new InputInviteCodeModule_ProvideInputInviteCodeViewFactory(module);
  }
}
