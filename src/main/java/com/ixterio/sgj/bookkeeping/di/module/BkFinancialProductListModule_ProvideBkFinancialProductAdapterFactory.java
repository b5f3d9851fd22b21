/*
 * Wraps BkFinancialProductListModule.provideAdapter in a Factory for a component to call; create
 * only forwards to the constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialProductAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the adapter BkFinancialProductListModule builds for this component.
 */
public final class BkFinancialProductListModule_ProvideBkFinancialProductAdapterFactory implements Factory<BkFinancialProductAdapter> {
  private final BkFinancialProductListModule module;

  public BkFinancialProductListModule_ProvideBkFinancialProductAdapterFactory(BkFinancialProductListModule module) {
    this.module = module;
  }

  /**
   * With no caching in this class, two get() calls return two distinct adapters. A null from
   * provideAdapter throws NullPointerException with the quoted message.
   */
  @Override
  public BkFinancialProductAdapter get() {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkFinancialProductAdapter> create(BkFinancialProductListModule module) {
    return new BkFinancialProductListModule_ProvideBkFinancialProductAdapterFactory(module);
  }
}
