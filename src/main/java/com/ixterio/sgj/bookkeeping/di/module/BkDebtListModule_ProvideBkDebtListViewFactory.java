/*
 * Supplies the debt list View by returning the one stored in the BkDebtListModule, so every get
 * gives the object the module was built with.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkDebtListModule_ProvideBkDebtListViewFactory implements Factory {
  private final BkDebtListModule module;

  public BkDebtListModule_ProvideBkDebtListViewFactory(BkDebtListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkDebtListView();
  }

  public BkAccountListContract.View provideBkDebtListView() {
    // A null view in the module makes get throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAccountListContract.View> create(BkDebtListModule module) {
    return new BkDebtListModule_ProvideBkDebtListViewFactory(module);
  }
}
