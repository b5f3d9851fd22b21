/*
 * Produces the investment-account contract Model: each get() pulls a BkAddInvestmentAccountModel
 * from modelProvider and passes it through module.provideModel, which returns the same object. The
 * module and provider are fixed at construction. A null result surfaces as NullPointerException
 * with the constant message instead of reaching the caller.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddInvestmentAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddInvestmentAccountModule_ProvideBkAddInvestmentAccountModelFactory 
  implements Factory<BkAddInvestmentAccountContract.Model> {
  private final BkAddInvestmentAccountModule module;

  private final Provider<BkAddInvestmentAccountModel> modelProvider;

  public BkAddInvestmentAccountModule_ProvideBkAddInvestmentAccountModelFactory(
      BkAddInvestmentAccountModule module, 
      Provider<BkAddInvestmentAccountModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;  
  }

  @Override
  public BkAddInvestmentAccountContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; neither the module nor the provider is touched until
   * get() runs.
   */
  public static Factory<BkAddInvestmentAccountContract.Model> create(
      BkAddInvestmentAccountModule module, 
      Provider<BkAddInvestmentAccountModel> modelProvider) {  
    return new BkAddInvestmentAccountModule_ProvideBkAddInvestmentAccountModelFactory(
        module, modelProvider);
  }  
}
