/*
 * Wraps BkInvestmentProductListModule.provideView as a Factory, so the View the module holds can
 * be injected. get() simply forwards to the module on every call.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkInvestmentProductListModule constructor.
 */
public final class BkInvestmentProductListModule_ProvideBkInvestmentProductListViewFactory implements Factory<BkInvestmentProductListContract.View> {
  private final BkInvestmentProductListModule module;

  public BkInvestmentProductListModule_ProvideBkInvestmentProductListViewFactory(BkInvestmentProductListModule module) {
    this.module = module;
  }

  /**
   * Reads the module's view again on each call. If the module was built with a null view,
   * checkNotNull throws a NullPointerException with the message shown.
   */
  @Override
  public BkInvestmentProductListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkInvestmentProductListContract.View> create(BkInvestmentProductListModule module) {
    return new BkInvestmentProductListModule_ProvideBkInvestmentProductListViewFactory(module);
  }
}
