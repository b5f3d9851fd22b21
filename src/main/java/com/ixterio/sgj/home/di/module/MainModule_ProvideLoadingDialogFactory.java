/*
 * Dagger factory whose get calls MainModule.provideLoadingDialog each time. It passes the result
 * through Preconditions.checkNotNull, so a module built with a null Dialog makes get throw a
 * NullPointerException instead of injecting null.
 */
package com.ixterio.sgj.home.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideLoadingDialogFactory implements Factory<Dialog> {
  private final MainModule module;

  public MainModule_ProvideLoadingDialogFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    return provideLoadingDialog();
  }

  public static Factory<Dialog> create(MainModule module) {
    return new MainModule_ProvideLoadingDialogFactory(module);
  }

  public Dialog provideLoadingDialog() {
    return Preconditions.checkNotNull(
        module.provideLoadingDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
