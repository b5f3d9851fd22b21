/*
 * Supplies the Dialog held by a BkBackupActivityModule; each get returns the same instance the
 * module was built with.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkBackupActivityModule_ProvideLoadingDialogFactory implements Factory {
  private final BkBackupActivityModule module;

  public BkBackupActivityModule_ProvideLoadingDialogFactory(BkBackupActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLoadingDialog();
  }

  public Dialog provideLoadingDialog() {
    // checkNotNull turns a null dialog into a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(BkBackupActivityModule module) {
    return new BkBackupActivityModule_ProvideLoadingDialogFactory(module);
  }
}
