/*
 * Supplies the assets list View by returning the one held by the BkAssetsListModule, so every get
 * yields the same object the module was built with.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAssetsListModule_ProvideBkAssetsListViewFactory implements Factory {
  private final BkAssetsListModule module;

  public BkAssetsListModule_ProvideBkAssetsListViewFactory(BkAssetsListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkAssetsListView();
  }

  public BkAccountListContract.View provideBkAssetsListView() {
    // If the module was constructed with a null view, this throws NullPointerException on the
    // first get.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAccountListContract.View> create(BkAssetsListModule module) {
    return new BkAssetsListModule_ProvideBkAssetsListViewFactory(module);
  }
}
