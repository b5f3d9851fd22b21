/*
 * Supplies a BkDebtAccountListAdapter by calling BkDebtListModule.provideAdapter on every get;
 * because that method constructs a new adapter, each call here returns a different instance.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkDebtAccountListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkDebtListModule_ProvideBkDebtAccountListAdapterFactory implements Factory {
  private final BkDebtListModule module;

  public BkDebtListModule_ProvideBkDebtAccountListAdapterFactory(BkDebtListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkDebtAccountListAdapter();
  }

  public BkDebtAccountListAdapter provideBkDebtAccountListAdapter() {
    // A null adapter would throw NullPointerException with the message rather than be returned.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkDebtAccountListAdapter> create(BkDebtListModule module) {
    return new BkDebtListModule_ProvideBkDebtAccountListAdapterFactory(module);
  }
}
