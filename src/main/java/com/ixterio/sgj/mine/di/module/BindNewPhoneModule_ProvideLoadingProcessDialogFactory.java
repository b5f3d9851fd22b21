/*
 * Dagger Factory that returns the Dialog kept by a BindNewPhoneModule, obtained through
 * provideDialog.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindNewPhoneModule_ProvideLoadingProcessDialogFactory implements Factory {
  private final BindNewPhoneModule module;

  public BindNewPhoneModule_ProvideLoadingProcessDialogFactory(BindNewPhoneModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLoadingProcessDialog();
  }

  /**
   * Every call yields the module's stored Dialog, the same object each time; a null dialog makes
   * this throw NullPointerException with the message below.
   */
  public Dialog provideLoadingProcessDialog() {
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(BindNewPhoneModule module) {
    return new BindNewPhoneModule_ProvideLoadingProcessDialogFactory(module);
  }
}
