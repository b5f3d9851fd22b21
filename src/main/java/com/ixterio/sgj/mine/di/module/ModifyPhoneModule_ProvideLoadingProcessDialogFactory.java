/*
 * Adapts ModifyPhoneModule.provideDialog to Dagger's Factory interface for Dialog. Each get()
 * returns the dialog passed to the module's constructor and throws NullPointerException if the
 * module holds null.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPhoneModule_ProvideLoadingProcessDialogFactory implements Factory {
  private final ModifyPhoneModule module;

  public ModifyPhoneModule_ProvideLoadingProcessDialogFactory(ModifyPhoneModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideDialog();
  }

  public Dialog provideDialog() {
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(ModifyPhoneModule module) {
    return new ModifyPhoneModule_ProvideLoadingProcessDialogFactory(module);
  }
}
