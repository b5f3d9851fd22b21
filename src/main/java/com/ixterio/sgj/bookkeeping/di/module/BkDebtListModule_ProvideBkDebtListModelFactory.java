/*
 * Supplies the debt list Model: each get takes a BkAccountListModel from modelProvider and passes
 * it to BkDebtListModule.provideModel, which returns the same object typed as
 * BkAccountListContract.Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkDebtListModule_ProvideBkDebtListModelFactory implements Factory {
  private final BkDebtListModule module;

  /**
   * Called once per get, so how many model instances exist is decided by this provider.
   */
  private final Provider<BkAccountListModel> modelProvider;

  public BkDebtListModule_ProvideBkDebtListModelFactory(
      BkDebtListModule module, Provider<BkAccountListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideBkDebtListModel();
  }

  public BkAccountListContract.Model provideBkDebtListModel() {
    // The provider runs before the module method; a null from the module throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAccountListContract.Model> create(
      BkDebtListModule module, Provider<BkAccountListModel> modelProvider) {
    return new BkDebtListModule_ProvideBkDebtListModelFactory(module, modelProvider);
  }
}
