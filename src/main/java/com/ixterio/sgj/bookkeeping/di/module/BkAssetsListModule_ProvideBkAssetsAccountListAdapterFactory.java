/*
 * Supplies a BkAssetsAccountListAdapter by calling the BkAssetsListModule's provideAdapter on
 * every get; because that module method builds a new adapter each time, this factory on its own
 * returns a fresh adapter per call.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkAssetsAccountListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAssetsListModule_ProvideBkAssetsAccountListAdapterFactory implements Factory {
  private final BkAssetsListModule module;

  public BkAssetsListModule_ProvideBkAssetsAccountListAdapterFactory(BkAssetsListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkAssetsAccountListAdapter();
  }

  public BkAssetsAccountListAdapter provideBkAssetsAccountListAdapter() {
    // A null adapter would throw NullPointerException with the message rather than be returned.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAssetsAccountListAdapter> create(BkAssetsListModule module) {
    return new BkAssetsListModule_ProvideBkAssetsAccountListAdapterFactory(module);
  }
}
