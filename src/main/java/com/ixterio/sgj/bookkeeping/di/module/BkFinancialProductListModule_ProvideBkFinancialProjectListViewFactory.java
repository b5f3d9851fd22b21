/*
 * Presents BkFinancialProductListModule's stored view as a Factory so a component can inject it;
 * create simply calls the constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkFinancialProductListModule constructor.
 */
public final class BkFinancialProductListModule_ProvideBkFinancialProjectListViewFactory implements Factory<BkFinancialProductListContract.View> {
  private final BkFinancialProductListModule module;

  public BkFinancialProductListModule_ProvideBkFinancialProjectListViewFactory(BkFinancialProductListModule module) {
    this.module = module;
  }

  /**
   * A null view given to the module surfaces here as a NullPointerException on each get(), never
   * as a null return.
   */
  @Override
  public BkFinancialProductListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkFinancialProductListContract.View> create(BkFinancialProductListModule module) {
    return new BkFinancialProductListModule_ProvideBkFinancialProjectListViewFactory(module);
  }
}
