/*
 * Converts a provider of BkInvestmentDetailModel into a Factory for the detail contract's Model
 * type. The module and provider are held from construction and consulted on every request.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentDetailContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkInvestmentDetailContract.Model by passing a BkInvestmentDetailModel from modelProvider through
 * BkInvestmentDetailModule.provideModel.
 */
public final class BkInvestmentDetailModule_ProvideBkInvestmentDetailModelFactory implements Factory<BkInvestmentDetailContract.Model> {
  private final BkInvestmentDetailModule module;

  private final Provider<BkInvestmentDetailModel> modelProvider;

  public BkInvestmentDetailModule_ProvideBkInvestmentDetailModelFactory(BkInvestmentDetailModule module, Provider<BkInvestmentDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A new modelProvider.get() happens on each call, and provideModel returns its argument as is.
   * Repeated calls share one model only if modelProvider keeps one, as a DoubleCheck wrapper
   * would.
   */
  @Override
  public BkInvestmentDetailContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkInvestmentDetailContract.Model> create(BkInvestmentDetailModule module, Provider<BkInvestmentDetailModel> modelProvider) {
    return new BkInvestmentDetailModule_ProvideBkInvestmentDetailModelFactory(module, modelProvider);
  }
}
