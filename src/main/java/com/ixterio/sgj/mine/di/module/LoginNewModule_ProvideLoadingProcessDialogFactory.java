/*
 * Serves the login dialog by asking the module's provideDialog each time get runs. create only
 * calls the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginNewModule_ProvideLoadingProcessDialogFactory implements Factory<Dialog> {
  private final LoginNewModule module;

  public LoginNewModule_ProvideLoadingProcessDialogFactory(LoginNewModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    // A null dialog from the module throws NullPointerException with this message rather than
    // being handed on.
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(LoginNewModule module) {
    return new LoginNewModule_ProvideLoadingProcessDialogFactory(module);
  }
}
