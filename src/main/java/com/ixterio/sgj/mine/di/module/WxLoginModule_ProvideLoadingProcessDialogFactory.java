/*
 * Adapts WxLoginModule.provideDialog to Dagger's Factory interface for Dialog. Each get() returns
 * the dialog passed into the module's constructor and throws NullPointerException with the shown
 * message if it is null.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WxLoginModule_ProvideLoadingProcessDialogFactory implements Factory {
  private final WxLoginModule module;

  public WxLoginModule_ProvideLoadingProcessDialogFactory(WxLoginModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideDialog();
  }

  public Dialog provideDialog() {
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(WxLoginModule module) {
    return new WxLoginModule_ProvideLoadingProcessDialogFactory(module);
  }
}
