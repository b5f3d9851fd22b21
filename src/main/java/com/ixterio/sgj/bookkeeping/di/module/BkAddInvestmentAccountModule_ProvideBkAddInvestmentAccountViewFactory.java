/*
 * Supplies the investment-account contract View by calling the held module's provideView on every
 * get(). Because that method returns the constructor-supplied view, repeated calls give the same
 * object. A null view makes get() throw NullPointerException with a constant message.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddInvestmentAccountModule_ProvideBkAddInvestmentAccountViewFactory 
  implements Factory<BkAddInvestmentAccountContract.View> {
  private final BkAddInvestmentAccountModule module;

  public BkAddInvestmentAccountModule_ProvideBkAddInvestmentAccountViewFactory(
      BkAddInvestmentAccountModule module) {  
    this.module = module;  
  }

  @Override
  public BkAddInvestmentAccountContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<BkAddInvestmentAccountContract.View> create(
      BkAddInvestmentAccountModule module) {  
    return new BkAddInvestmentAccountModule_ProvideBkAddInvestmentAccountViewFactory(module);
  }
}
