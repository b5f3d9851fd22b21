/*
 * Wraps BkInvestmentListModule.provideAdapter in a Factory so a component can obtain the adapter;
 * create just forwards to the constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentAccountListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the adapter BkInvestmentListModule builds for this component.
 */
public final class BkInvestmentListModule_ProvideBkInvestmentAccountListAdapterFactory implements Factory<BkInvestmentAccountListAdapter> {
  private final BkInvestmentListModule module;

  public BkInvestmentListModule_ProvideBkInvestmentAccountListAdapterFactory(BkInvestmentListModule module) {
    this.module = module;
  }

  /**
   * There is no caching here: each get() calls provideAdapter and returns a new adapter. A null
   * result throws NullPointerException with the quoted message.
   */
  @Override
  public BkInvestmentAccountListAdapter get() {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkInvestmentAccountListAdapter> create(BkInvestmentListModule module) {
    return new BkInvestmentListModule_ProvideBkInvestmentAccountListAdapterFactory(module);
  }
}
