/*
 * Supplies a BkCashAccountListAdapter by calling BkCashListModule.provideAdapter on every get;
 * since that method constructs a new adapter, each call here yields a different instance.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkCashAccountListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkCashListModule_ProvideBkCashAccountListAdapterFactory implements Factory {
  private final BkCashListModule module;

  public BkCashListModule_ProvideBkCashAccountListAdapterFactory(BkCashListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkCashAccountListAdapter();
  }

  public BkCashAccountListAdapter provideBkCashAccountListAdapter() {
    // A null adapter would throw NullPointerException with the message rather than be returned.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkCashAccountListAdapter> create(BkCashListModule module) {
    return new BkCashListModule_ProvideBkCashAccountListAdapterFactory(module);
  }
}
