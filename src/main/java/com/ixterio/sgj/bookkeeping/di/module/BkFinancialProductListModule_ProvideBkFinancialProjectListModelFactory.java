/*
 * Turns a provider of the concrete financial-product-list model into a Factory for the contract
 * Model type. Both the module and the provider are supplied once at construction and reused on
 * each request.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialProductListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkFinancialProductListContract.Model by passing a BkFinancialProductListModel from modelProvider through
 * BkFinancialProductListModule.provideModel.
 */
public final class BkFinancialProductListModule_ProvideBkFinancialProjectListModelFactory implements Factory<BkFinancialProductListContract.Model> {
  private final BkFinancialProductListModule module;

  private final Provider<BkFinancialProductListModel> modelProvider;

  public BkFinancialProductListModule_ProvideBkFinancialProjectListModelFactory(BkFinancialProductListModule module, Provider<BkFinancialProductListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider.get() runs anew on every call, and provideModel passes its argument straight
   * back. The object returned is therefore shared between calls only when modelProvider itself
   * returns one shared instance.
   */
  @Override
  public BkFinancialProductListContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkFinancialProductListContract.Model> create(BkFinancialProductListModule module, Provider<BkFinancialProductListModel> modelProvider) {
    return new BkFinancialProductListModule_ProvideBkFinancialProjectListModelFactory(module, modelProvider);
  }
}
