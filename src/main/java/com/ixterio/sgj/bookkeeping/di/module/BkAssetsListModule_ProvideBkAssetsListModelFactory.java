/*
 * Supplies the list Model for the assets screen by taking a BkAccountListModel from modelProvider
 * and passing it through BkAssetsListModule.provideModel, which returns it unchanged as a
 * BkAccountListContract.Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAssetsListModule_ProvideBkAssetsListModelFactory implements Factory {
  private final BkAssetsListModule module;

  /**
   * Source of the concrete model; it is asked once per get call, so whether instances are shared
   * depends on this provider.
   */
  private final Provider<BkAccountListModel> modelProvider;

  public BkAssetsListModule_ProvideBkAssetsListModelFactory(
      BkAssetsListModule module, Provider<BkAccountListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideBkAssetsListModel();
  }

  public BkAccountListContract.Model provideBkAssetsListModel() {
    // modelProvider.get runs first as the argument, then the module method; a null result from the
    // module raises NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAccountListContract.Model> create(
      BkAssetsListModule module, Provider<BkAccountListModel> modelProvider) {
    return new BkAssetsListModule_ProvideBkAssetsListModelFactory(module, modelProvider);
  }
}
