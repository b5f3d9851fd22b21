/*
 * Bridges a provider of the concrete account-list model to the contract-typed Model. The module
 * and the provider are fixed at construction and read on every get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkFinancialAccountListContract.Model by passing a BkFinancialAccountListModel from modelProvider through
 * BkFinancialListModule.provideModel.
 */
public final class BkFinancialListModule_ProvideBkFinancialAccountListModelFactory implements Factory<BkFinancialAccountListContract.Model> {
  private final BkFinancialListModule module;

  private final Provider<BkFinancialAccountListModel> modelProvider;

  public BkFinancialListModule_ProvideBkFinancialAccountListModelFactory(BkFinancialListModule module, Provider<BkFinancialAccountListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each get() calls modelProvider.get() again. Because provideModel returns its argument
   * unchanged, two calls yield the same object only if modelProvider does, for example when it is
   * wrapped in DoubleCheck.
   */
  @Override
  public BkFinancialAccountListContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkFinancialAccountListContract.Model> create(BkFinancialListModule module, Provider<BkFinancialAccountListModel> modelProvider) {
    return new BkFinancialListModule_ProvideBkFinancialAccountListModelFactory(module, modelProvider);
  }
}
