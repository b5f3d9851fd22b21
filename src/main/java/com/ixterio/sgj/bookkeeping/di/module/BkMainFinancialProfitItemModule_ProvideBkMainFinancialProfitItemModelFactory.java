/*
 * Turns BkMainFinancialProfitItemModule.provideModel into a Factory. The module and a provider of
 * the concrete model are fixed at construction. Every get() call then obtains a model from the
 * provider, hands it to provideModel and null-checks the result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFinancialProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainFinancialProfitItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkMainFinancialProfitItemContract.Model by passing a BkMainFinancialProfitItemModel from modelProvider through
 * BkMainFinancialProfitItemModule.provideModel.
 */
public final class BkMainFinancialProfitItemModule_ProvideBkMainFinancialProfitItemModelFactory implements Factory<BkMainFinancialProfitItemContract.Model> {
  private final BkMainFinancialProfitItemModule module;

  private final Provider<BkMainFinancialProfitItemModel> modelProvider;

  public BkMainFinancialProfitItemModule_ProvideBkMainFinancialProfitItemModelFactory(BkMainFinancialProfitItemModule module, Provider<BkMainFinancialProfitItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is stored between calls, so each get() goes back to modelProvider, and reuse depends
   * on that provider. A null result throws a NullPointerException with the message shown.
   */
  @Override
  public BkMainFinancialProfitItemContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. Arguments are stored as given and not validated, so a
   * null shows up only when get() is called.
   */
  public static Factory<BkMainFinancialProfitItemContract.Model> create(BkMainFinancialProfitItemModule module, Provider<BkMainFinancialProfitItemModel> modelProvider) {
    return new BkMainFinancialProfitItemModule_ProvideBkMainFinancialProfitItemModelFactory(module, modelProvider);
  }
}
