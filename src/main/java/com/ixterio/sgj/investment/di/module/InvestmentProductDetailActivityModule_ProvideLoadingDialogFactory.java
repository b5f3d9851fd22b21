/*
 * Supplies the Dialog held by InvestmentProductDetailActivityModule through provideDialog, so
 * every get() returns the same dialog object. If the module was built with a null dialog, this
 * throws a NullPointerException with the shown message.
 */
package com.ixterio.sgj.investment.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvestmentProductDetailActivityModule_ProvideLoadingDialogFactory implements Factory<Dialog> {
  private final InvestmentProductDetailActivityModule module;

  public InvestmentProductDetailActivityModule_ProvideLoadingDialogFactory(
          InvestmentProductDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(InvestmentProductDetailActivityModule module) {
      return new InvestmentProductDetailActivityModule_ProvideLoadingDialogFactory(module);
    }
}
