/*
 * Produces the financial-account contract Model: get() first takes a BkAddFinancialAccountModel
 * from modelProvider, then passes it through module.provideModel. That method returns it
 * unchanged, so the result is exactly the provider's instance. Both steps run on every get(), and
 * a null outcome raises NullPointerException with the constant message.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddFinancialAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddFinancialAccountModule_ProvideBkAddFinancialAccountModelFactory 
  implements Factory<BkAddFinancialAccountContract.Model> {
  private final BkAddFinancialAccountModule module;

  private final Provider<BkAddFinancialAccountModel> modelProvider;

  public BkAddFinancialAccountModule_ProvideBkAddFinancialAccountModelFactory(
      BkAddFinancialAccountModule module, 
      Provider<BkAddFinancialAccountModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;  
  }

  @Override
  public BkAddFinancialAccountContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; nothing is resolved until get() is called.
   */
  public static Factory<BkAddFinancialAccountContract.Model> create(
      BkAddFinancialAccountModule module, 
      Provider<BkAddFinancialAccountModel> modelProvider) {  
    return new BkAddFinancialAccountModule_ProvideBkAddFinancialAccountModelFactory(
        module, modelProvider);
  }  
}
