/*
 * Exposes BkMainInvestmentProfitItemModule.provideView as a Factory, handing back the View the
 * module was created with each time get() is called.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainInvestmentProfitItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkMainInvestmentProfitItemModule constructor.
 */
public final class BkMainInvestmentProfitItemModule_ProvideBkMainInvestmentProfitItemViewFactory implements Factory<BkMainInvestmentProfitItemContract.View> {
  private final BkMainInvestmentProfitItemModule module;

  public BkMainInvestmentProfitItemModule_ProvideBkMainInvestmentProfitItemViewFactory(BkMainInvestmentProfitItemModule module) {
    this.module = module;
  }

  /**
   * Forwards to the module on every call. If that module holds a null view, checkNotNull throws a
   * NullPointerException with the message shown.
   */
  @Override
  public BkMainInvestmentProfitItemContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkMainInvestmentProfitItemContract.View> create(BkMainInvestmentProfitItemModule module) {
    return new BkMainInvestmentProfitItemModule_ProvideBkMainInvestmentProfitItemViewFactory(module);
  }
}
