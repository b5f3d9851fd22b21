/*
 * Bridges a provider of the concrete investment-account-list model to the contract Model type. The
 * module and the provider are fixed at construction and read on each get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkInvestmentAccountListContract.Model by passing a BkInvestmentAccountListModel from modelProvider through
 * BkInvestmentListModule.provideModel.
 */
public final class BkInvestmentListModule_ProvideBkInvestmentAccountListModelFactory implements Factory<BkInvestmentAccountListContract.Model> {
  private final BkInvestmentListModule module;

  private final Provider<BkInvestmentAccountListModel> modelProvider;

  public BkInvestmentListModule_ProvideBkInvestmentAccountListModelFactory(BkInvestmentListModule module, Provider<BkInvestmentAccountListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider.get() is called again on every get(), and provideModel hands its argument back
   * unchanged. The same model comes back across calls only if modelProvider returns a shared
   * instance.
   */
  @Override
  public BkInvestmentAccountListContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkInvestmentAccountListContract.Model> create(BkInvestmentListModule module, Provider<BkInvestmentAccountListModel> modelProvider) {
    return new BkInvestmentListModule_ProvideBkInvestmentAccountListModelFactory(module, modelProvider);
  }
}
