/*
 * Adapts BkInvestmentProductListModule.provideAdapter to the Factory interface for a component to
 * call; create is a static shortcut for the constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentProductAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the adapter BkInvestmentProductListModule builds for this component.
 */
public final class BkInvestmentProductListModule_ProvideBkInvestmentProductAdapterFactory implements Factory<BkInvestmentProductAdapter> {
  private final BkInvestmentProductListModule module;

  public BkInvestmentProductListModule_ProvideBkInvestmentProductAdapterFactory(BkInvestmentProductListModule module) {
    this.module = module;
  }

  /**
   * This factory keeps no instance, so each get() yields a freshly built adapter. A null from
   * provideAdapter throws NullPointerException with the quoted message.
   */
  @Override
  public BkInvestmentProductAdapter get() {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkInvestmentProductAdapter> create(BkInvestmentProductListModule module) {
    return new BkInvestmentProductListModule_ProvideBkInvestmentProductAdapterFactory(module);
  }
}
