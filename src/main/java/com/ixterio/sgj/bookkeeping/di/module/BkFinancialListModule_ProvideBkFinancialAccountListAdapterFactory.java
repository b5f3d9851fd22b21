/*
 * Adapts BkFinancialListModule.provideAdapter to the Factory interface so a component can request
 * the adapter. create is a static shortcut for the constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialAccountListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the adapter BkFinancialListModule builds for this component.
 */
public final class BkFinancialListModule_ProvideBkFinancialAccountListAdapterFactory implements Factory<BkFinancialAccountListAdapter> {
  private final BkFinancialListModule module;

  public BkFinancialListModule_ProvideBkFinancialAccountListAdapterFactory(BkFinancialListModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each get() runs provideAdapter and so returns a new adapter. A null
   * result would throw NullPointerException with the quoted message.
   */
  @Override
  public BkFinancialAccountListAdapter get() {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkFinancialAccountListAdapter> create(BkFinancialListModule module) {
    return new BkFinancialListModule_ProvideBkFinancialAccountListAdapterFactory(module);
  }
}
