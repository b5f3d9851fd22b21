/*
 * Yields the investment-product contract View on each get() by asking the held module's
 * provideView, which returns the view passed to that module's constructor. A null there becomes a
 * NullPointerException with a constant message, so callers never see null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddInvestmentProductModule_ProvideBkAddInvestmentProductViewFactory 
  implements Factory<BkAddInvestmentProductContract.View> {
  private final BkAddInvestmentProductModule module;

  public BkAddInvestmentProductModule_ProvideBkAddInvestmentProductViewFactory(
      BkAddInvestmentProductModule module) {  
    this.module = module;  
  }

  @Override
  public BkAddInvestmentProductContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<BkAddInvestmentProductContract.View> create(
      BkAddInvestmentProductModule module) {  
    return new BkAddInvestmentProductModule_ProvideBkAddInvestmentProductViewFactory(module);
  }
}
