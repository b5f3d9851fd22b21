/*
 * Dagger Factory that returns the Dialog kept by a BindAccountModule, fetched through
 * provideDialog.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindAccountModule_ProvideLoadingProcessDialogFactory implements Factory {
  private final BindAccountModule module;

  public BindAccountModule_ProvideLoadingProcessDialogFactory(BindAccountModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLoadingProcessDialog();
  }

  /**
   * Same Dialog object on every call, since the module only returns its field; a null field causes
   * NullPointerException with the message below.
   */
  public Dialog provideLoadingProcessDialog() {
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(BindAccountModule module) {
    return new BindAccountModule_ProvideLoadingProcessDialogFactory(module);
  }
}
