/*
 * Supplies the cash list View by returning the one stored in the BkCashListModule, so every get
 * gives the object the module was built with.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkCashListModule_ProvideBkCashListViewFactory implements Factory {
  private final BkCashListModule module;

  public BkCashListModule_ProvideBkCashListViewFactory(BkCashListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkCashListView();
  }

  public BkAccountListContract.View provideBkCashListView() {
    // A null view in the module makes get throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAccountListContract.View> create(BkCashListModule module) {
    return new BkCashListModule_ProvideBkCashListViewFactory(module);
  }
}
