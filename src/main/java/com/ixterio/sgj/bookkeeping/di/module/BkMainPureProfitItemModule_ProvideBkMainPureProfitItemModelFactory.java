/*
 * Turns BkMainPureProfitItemModule.provideModel into a Factory. It stores the module and a
 * provider of the concrete model. On each get() it fetches a model, passes it through provideModel
 * and null-checks the outcome.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainPureProfitItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkMainPureProfitItemContract.Model by passing a BkMainPureProfitItemModel from modelProvider through
 * BkMainPureProfitItemModule.provideModel.
 */
public final class BkMainPureProfitItemModule_ProvideBkMainPureProfitItemModelFactory implements Factory<BkMainPureProfitItemContract.Model> {
  private final BkMainPureProfitItemModule module;

  private final Provider<BkMainPureProfitItemModel> modelProvider;

  public BkMainPureProfitItemModule_ProvideBkMainPureProfitItemModelFactory(BkMainPureProfitItemModule module, Provider<BkMainPureProfitItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Every call goes back to modelProvider, since nothing is kept here, so instance sharing depends
   * on that provider. A null result throws a NullPointerException with the message shown.
   */
  @Override
  public BkMainPureProfitItemContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. Arguments are not validated, so a null fails only when
   * get() runs.
   */
  public static Factory<BkMainPureProfitItemContract.Model> create(BkMainPureProfitItemModule module, Provider<BkMainPureProfitItemModel> modelProvider) {
    return new BkMainPureProfitItemModule_ProvideBkMainPureProfitItemModelFactory(module, modelProvider);
  }
}
