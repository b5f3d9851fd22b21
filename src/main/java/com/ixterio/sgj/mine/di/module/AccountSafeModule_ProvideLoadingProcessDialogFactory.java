/*
 * Dagger Factory that supplies the Dialog stored in an AccountSafeModule by calling its
 * provideDialog method.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSafeModule_ProvideLoadingProcessDialogFactory implements Factory {
  private final AccountSafeModule module;

  public AccountSafeModule_ProvideLoadingProcessDialogFactory(AccountSafeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLoadingProcessDialog();
  }

  /**
   * Yields the dialog passed to the AccountSafeModule constructor; a null dialog there makes this
   * call throw NullPointerException instead of returning.
   */
  public Dialog provideLoadingProcessDialog() {
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(AccountSafeModule module) {
    return new AccountSafeModule_ProvideLoadingProcessDialogFactory(module);
  }
}
