/*
 * Wraps BkMainInvestmentProfitItemModule.provideModel as a Factory. It keeps the module and a
 * provider for the concrete model. Each get() fetches a model from that provider, passes it to
 * provideModel and verifies the result is not null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainInvestmentProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainInvestmentProfitItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkMainInvestmentProfitItemContract.Model by passing a BkMainInvestmentProfitItemModel from modelProvider through
 * BkMainInvestmentProfitItemModule.provideModel.
 */
public final class BkMainInvestmentProfitItemModule_ProvideBkMainInvestmentProfitItemModelFactory implements Factory<BkMainInvestmentProfitItemContract.Model> {
  private final BkMainInvestmentProfitItemModule module;

  private final Provider<BkMainInvestmentProfitItemModel> modelProvider;

  public BkMainInvestmentProfitItemModule_ProvideBkMainInvestmentProfitItemModelFactory(BkMainInvestmentProfitItemModule module, Provider<BkMainInvestmentProfitItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The factory holds no instance between calls, so every get() reaches modelProvider again and
   * sharing is up to that provider. A null return throws a NullPointerException with the message
   * shown.
   */
  @Override
  public BkMainInvestmentProfitItemContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor. Arguments are kept as passed, so a null only fails once get()
   * runs.
   */
  public static Factory<BkMainInvestmentProfitItemContract.Model> create(BkMainInvestmentProfitItemModule module, Provider<BkMainInvestmentProfitItemModel> modelProvider) {
    return new BkMainInvestmentProfitItemModule_ProvideBkMainInvestmentProfitItemModelFactory(module, modelProvider);
  }
}
