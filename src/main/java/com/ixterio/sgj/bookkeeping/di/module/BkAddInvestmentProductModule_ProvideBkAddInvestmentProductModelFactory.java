/*
 * Produces the investment-product contract Model: get() obtains a BkAddInvestmentProductModel from
 * modelProvider, then returns it through module.provideModel, which passes it back unchanged. Both
 * calls repeat on every get(). If the result is null, Preconditions.checkNotNull throws
 * NullPointerException with the constant message.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddInvestmentProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddInvestmentProductModule_ProvideBkAddInvestmentProductModelFactory 
  implements Factory<BkAddInvestmentProductContract.Model> {
  private final BkAddInvestmentProductModule module;

  /**
   * Read on every get(); whether models are shared across calls depends on this provider alone.
   */
  private final Provider<BkAddInvestmentProductModel> modelProvider;

  public BkAddInvestmentProductModule_ProvideBkAddInvestmentProductModelFactory(
      BkAddInvestmentProductModule module, 
      Provider<BkAddInvestmentProductModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;  
  }

  @Override
  public BkAddInvestmentProductContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAddInvestmentProductContract.Model> create(
      BkAddInvestmentProductModule module, 
      Provider<BkAddInvestmentProductModel> modelProvider) {  
    return new BkAddInvestmentProductModule_ProvideBkAddInvestmentProductModelFactory(
        module, modelProvider);
  }  
}
