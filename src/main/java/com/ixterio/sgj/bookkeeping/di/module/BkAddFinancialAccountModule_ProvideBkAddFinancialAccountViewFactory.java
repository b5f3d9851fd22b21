/*
 * Hands out the financial-account contract View by calling provideView on the held module each
 * time get() runs. That method returns the view given to the module's constructor, so every call
 * yields that same object. If it was null, get() throws NullPointerException with a constant
 * message.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddFinancialAccountModule_ProvideBkAddFinancialAccountViewFactory 
  implements Factory<BkAddFinancialAccountContract.View> {
  private final BkAddFinancialAccountModule module;

  public BkAddFinancialAccountModule_ProvideBkAddFinancialAccountViewFactory(
      BkAddFinancialAccountModule module) {  
    this.module = module;  
  }

  @Override
  public BkAddFinancialAccountContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<BkAddFinancialAccountContract.View> create(
      BkAddFinancialAccountModule module) {  
    return new BkAddFinancialAccountModule_ProvideBkAddFinancialAccountViewFactory(module);
  }
}
