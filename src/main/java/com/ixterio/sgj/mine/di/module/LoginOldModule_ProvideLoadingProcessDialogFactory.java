/*
 * Serves the old-login dialog by calling the module's provideDialog on every get. create only
 * forwards to the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginOldModule_ProvideLoadingProcessDialogFactory implements Factory<Dialog> {
  private final LoginOldModule module;

  public LoginOldModule_ProvideLoadingProcessDialogFactory(LoginOldModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    // A null dialog from the module ends in NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(LoginOldModule module) {
    return new LoginOldModule_ProvideLoadingProcessDialogFactory(module);
  }
}
