/*
 * Supplies the organization-list contract View by calling the held module's provideView on every
 * get(), which returns the view stored by that module's constructor. A null view is not passed
 * through: get() throws NullPointerException with a constant message.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddOrganizationListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddOrganizationListModule_ProvideBkAddOrganizationListViewFactory 
  implements Factory<BkAddOrganizationListContract.View> {
  private final BkAddOrganizationListModule module;

  public BkAddOrganizationListModule_ProvideBkAddOrganizationListViewFactory(
      BkAddOrganizationListModule module) {  
    this.module = module;  
  }

  @Override
  public BkAddOrganizationListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<BkAddOrganizationListContract.View> create(
      BkAddOrganizationListModule module) {  
    return new BkAddOrganizationListModule_ProvideBkAddOrganizationListViewFactory(module);
  }
}
