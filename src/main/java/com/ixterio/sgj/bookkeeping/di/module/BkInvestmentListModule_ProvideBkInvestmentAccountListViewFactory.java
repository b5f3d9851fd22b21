/*
 * Offers the view stored in BkInvestmentListModule as a Factory binding; create simply calls the
 * constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentAccountListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkInvestmentListModule constructor.
 */
public final class BkInvestmentListModule_ProvideBkInvestmentAccountListViewFactory implements Factory<BkInvestmentAccountListContract.View> {
  private final BkInvestmentListModule module;

  public BkInvestmentListModule_ProvideBkInvestmentAccountListViewFactory(BkInvestmentListModule module) {
    this.module = module;
  }

  /**
   * A module constructed with a null view makes every get() throw NullPointerException instead of
   * returning null.
   */
  @Override
  public BkInvestmentAccountListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkInvestmentAccountListContract.View> create(BkInvestmentListModule module) {
    return new BkInvestmentListModule_ProvideBkInvestmentAccountListViewFactory(module);
  }
}
