/*
 * Returns the financial-product contract View by calling the held module's provideView on each
 * get(), which yields the view given to that module's constructor. A null view is rejected with
 * NullPointerException and a constant message rather than passed on.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddFinancialProductModule_ProvideBkAddFixedProductViewFactory 
  implements Factory<BkAddFinancialProductContract.View> {
  private final BkAddFinancialProductModule module;

  public BkAddFinancialProductModule_ProvideBkAddFixedProductViewFactory(
      BkAddFinancialProductModule module) {  
    this.module = module;  
  }

  @Override
  public BkAddFinancialProductContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<BkAddFinancialProductContract.View> create(
      BkAddFinancialProductModule module) {  
    return new BkAddFinancialProductModule_ProvideBkAddFixedProductViewFactory(module);
  }
}
