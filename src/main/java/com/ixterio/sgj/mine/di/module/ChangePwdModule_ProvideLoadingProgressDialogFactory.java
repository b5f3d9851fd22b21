/*
 * Hands out the loading progress dialog by asking the module's provideLoadingDialog on each get
 * call. There is no caching here, so repeated calls reflect the module's current answer.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePwdModule_ProvideLoadingProgressDialogFactory implements Factory<LoadingProgressDialog> {
  private final ChangePwdModule module;

  public ChangePwdModule_ProvideLoadingProgressDialogFactory(ChangePwdModule module) {
    this.module = module;
  }

  @Override
  public LoadingProgressDialog get() {
    // A null dialog from the module fails fast here with NullPointerException and the message
    // below.
    return Preconditions.checkNotNull(
        module.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadingProgressDialog> create(ChangePwdModule module) {
    return new ChangePwdModule_ProvideLoadingProgressDialogFactory(module);
  }
}
