/*
 * Supplies the deposit-account contract View by asking the held module for it through provideView
 * on every get() call. A null from the module becomes a NullPointerException with a constant
 * message instead of being returned.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDepositAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddDepositAccountModule_ProvideBkAddDepositAccountViewFactory 
  implements Factory<BkAddDepositAccountContract.View> {
  private final BkAddDepositAccountModule module;

  public BkAddDepositAccountModule_ProvideBkAddDepositAccountViewFactory(
      BkAddDepositAccountModule module) {  
    this.module = module;  
  }

  @Override
  public BkAddDepositAccountContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  /**
   * Same as calling the constructor; no work happens until get() is called.
   */
  public static Factory<BkAddDepositAccountContract.View> create(
      BkAddDepositAccountModule module) {  
    return new BkAddDepositAccountModule_ProvideBkAddDepositAccountViewFactory(module);
  }
}
