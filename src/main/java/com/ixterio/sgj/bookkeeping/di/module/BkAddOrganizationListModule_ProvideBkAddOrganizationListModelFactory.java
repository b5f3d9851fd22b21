/*
 * Produces the organization-list contract Model: on each get() it takes a
 * BkAddOrganizationListModel from modelProvider and passes it to module.provideModel, which hands
 * the same object back. A null outcome triggers NullPointerException with the constant message, so
 * the contract Model returned is never null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddOrganizationListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddOrganizationListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddOrganizationListModule_ProvideBkAddOrganizationListModelFactory 
  implements Factory<BkAddOrganizationListContract.Model> {
  private final BkAddOrganizationListModule module;

  private final Provider<BkAddOrganizationListModel> modelProvider;

  public BkAddOrganizationListModule_ProvideBkAddOrganizationListModelFactory(
      BkAddOrganizationListModule module, 
      Provider<BkAddOrganizationListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;  
  }

  @Override
  public BkAddOrganizationListContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; no model is fetched until get() is called.
   */
  public static Factory<BkAddOrganizationListContract.Model> create(
      BkAddOrganizationListModule module, 
      Provider<BkAddOrganizationListModel> modelProvider) {  
    return new BkAddOrganizationListModule_ProvideBkAddOrganizationListModelFactory(
        module, modelProvider);
  }  
}
