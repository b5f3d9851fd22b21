/*
 * Dagger Factory that yields the Dialog stored in a BindEmailModule by way of provideDialog.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindEmailModule_ProvideLoadingProcessDialogFactory implements Factory {
  private final BindEmailModule module;

  public BindEmailModule_ProvideLoadingProcessDialogFactory(BindEmailModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLoadingProcessDialog();
  }

  /**
   * Returns the module's own Dialog field, so every call gives the same object; null there throws
   * NullPointerException.
   */
  public Dialog provideLoadingProcessDialog() {
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(BindEmailModule module) {
    return new BindEmailModule_ProvideLoadingProcessDialogFactory(module);
  }
}
