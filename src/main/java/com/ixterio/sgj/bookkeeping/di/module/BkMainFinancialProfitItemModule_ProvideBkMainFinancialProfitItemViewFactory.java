/*
 * Exposes BkMainFinancialProfitItemModule.provideView as a Factory, returning whatever View the
 * module was constructed with on each get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFinancialProfitItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkMainFinancialProfitItemModule constructor.
 */
public final class BkMainFinancialProfitItemModule_ProvideBkMainFinancialProfitItemViewFactory implements Factory<BkMainFinancialProfitItemContract.View> {
  private final BkMainFinancialProfitItemModule module;

  public BkMainFinancialProfitItemModule_ProvideBkMainFinancialProfitItemViewFactory(BkMainFinancialProfitItemModule module) {
    this.module = module;
  }

  /**
   * Delegates to the module on every call. A module built with a null view makes checkNotNull
   * throw a NullPointerException with the message shown.
   */
  @Override
  public BkMainFinancialProfitItemContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkMainFinancialProfitItemContract.View> create(BkMainFinancialProfitItemModule module) {
    return new BkMainFinancialProfitItemModule_ProvideBkMainFinancialProfitItemViewFactory(module);
  }
}
