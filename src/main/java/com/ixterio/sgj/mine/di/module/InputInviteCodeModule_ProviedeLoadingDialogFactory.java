/*
 * Gives Dagger the invite-code Dialog by calling the module's provideDialog on every get. It keeps
 * no state beyond the module reference.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputInviteCodeModule_ProviedeLoadingDialogFactory implements Factory<Dialog> {
  private final InputInviteCodeModule module;

  public InputInviteCodeModule_ProviedeLoadingDialogFactory(InputInviteCodeModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    // If the module was built with a null dialog, this throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(InputInviteCodeModule module) {
    return new InputInviteCodeModule_ProviedeLoadingDialogFactory(module);
  }
}
