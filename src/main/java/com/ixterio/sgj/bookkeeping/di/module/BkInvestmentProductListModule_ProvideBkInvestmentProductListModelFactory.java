/*
 * Adapts BkInvestmentProductListModule.provideModel to the Factory interface. create or the
 * constructor stores the module and a model provider. Each get() then pulls a model from that
 * provider, passes it through the module and checks the result before returning it.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentProductListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkInvestmentProductListContract.Model by passing a BkInvestmentProductListModel from modelProvider through
 * BkInvestmentProductListModule.provideModel.
 */
public final class BkInvestmentProductListModule_ProvideBkInvestmentProductListModelFactory implements Factory<BkInvestmentProductListContract.Model> {
  private final BkInvestmentProductListModule module;

  private final Provider<BkInvestmentProductListModel> modelProvider;

  public BkInvestmentProductListModule_ProvideBkInvestmentProductListModelFactory(BkInvestmentProductListModule module, Provider<BkInvestmentProductListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Caches nothing itself: each call asks modelProvider again, so whether callers share one model
   * depends on the provider supplied. A null from provideModel makes checkNotNull throw a
   * NullPointerException carrying the message shown.
   */
  @Override
  public BkInvestmentProductListContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor. Neither argument is checked here, so a null module or
   * provider only fails later, when get() runs.
   */
  public static Factory<BkInvestmentProductListContract.Model> create(BkInvestmentProductListModule module, Provider<BkInvestmentProductListModel> modelProvider) {
    return new BkInvestmentProductListModule_ProvideBkInvestmentProductListModelFactory(module, modelProvider);
  }
}
