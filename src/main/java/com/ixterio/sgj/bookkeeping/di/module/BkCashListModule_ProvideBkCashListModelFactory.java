/*
 * Supplies the cash list Model: each get takes a BkAccountListModel from modelProvider and passes
 * it to BkCashListModule.provideModel, which returns the same object typed as
 * BkAccountListContract.Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkCashListModule_ProvideBkCashListModelFactory implements Factory {
  private final BkCashListModule module;

  /**
   * Called once per get, so how many model instances exist is decided by this provider.
   */
  private final Provider<BkAccountListModel> modelProvider;

  public BkCashListModule_ProvideBkCashListModelFactory(
      BkCashListModule module, Provider<BkAccountListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideBkCashListModel();
  }

  public BkAccountListContract.Model provideBkCashListModel() {
    // The provider runs before the module method; a null from the module throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAccountListContract.Model> create(
      BkCashListModule module, Provider<BkAccountListModel> modelProvider) {
    return new BkCashListModule_ProvideBkCashListModelFactory(module, modelProvider);
  }
}
