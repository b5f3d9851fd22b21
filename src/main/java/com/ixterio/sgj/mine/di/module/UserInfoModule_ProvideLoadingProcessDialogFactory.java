/*
 * Adapts UserInfoModule.provideDialog to Dagger's Factory interface for Dialog. Each get() returns
 * the dialog given to the module's constructor and throws NullPointerException with the shown
 * message if that dialog is null.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideLoadingProcessDialogFactory implements Factory {
  private final UserInfoModule module;

  public UserInfoModule_ProvideLoadingProcessDialogFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideDialog();
  }

  public Dialog provideDialog() {
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(UserInfoModule module) {
    return new UserInfoModule_ProvideLoadingProcessDialogFactory(module);
  }
}
