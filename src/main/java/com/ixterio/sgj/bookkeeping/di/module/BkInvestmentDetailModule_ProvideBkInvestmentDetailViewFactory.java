/*
 * Makes BkInvestmentDetailModule's stored view available as a Factory; create is only a shortcut
 * for the constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkInvestmentDetailModule constructor.
 */
public final class BkInvestmentDetailModule_ProvideBkInvestmentDetailViewFactory implements Factory<BkInvestmentDetailContract.View> {
  private final BkInvestmentDetailModule module;

  public BkInvestmentDetailModule_ProvideBkInvestmentDetailViewFactory(BkInvestmentDetailModule module) {
    this.module = module;
  }

  /**
   * If the module was built with a null view, each get() throws NullPointerException with the
   * quoted message instead of returning null.
   */
  @Override
  public BkInvestmentDetailContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkInvestmentDetailContract.View> create(BkInvestmentDetailModule module) {
    return new BkInvestmentDetailModule_ProvideBkInvestmentDetailViewFactory(module);
  }
}
