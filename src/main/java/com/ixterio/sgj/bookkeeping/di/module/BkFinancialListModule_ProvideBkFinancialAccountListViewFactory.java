/*
 * Exposes the view held by BkFinancialListModule as a Factory binding; create just calls the
 * constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialAccountListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkFinancialListModule constructor.
 */
public final class BkFinancialListModule_ProvideBkFinancialAccountListViewFactory implements Factory<BkFinancialAccountListContract.View> {
  private final BkFinancialListModule module;

  public BkFinancialListModule_ProvideBkFinancialAccountListViewFactory(BkFinancialListModule module) {
    this.module = module;
  }

  /**
   * If the module was constructed with a null view, every get() throws NullPointerException
   * instead of returning null.
   */
  @Override
  public BkFinancialAccountListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkFinancialAccountListContract.View> create(BkFinancialListModule module) {
    return new BkFinancialListModule_ProvideBkFinancialAccountListViewFactory(module);
  }
}
