/*
 * Produces the financial-product contract Model on each get(): it fetches a
 * BkAddFinancialProductModel from modelProvider and passes it to module.provideModel, which
 * returns it unchanged. A null from that chain causes NullPointerException with the constant
 * message, so the Model handed out is never null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddFinancialProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddFinancialProductModule_ProvideBkAddFixedProductModelFactory 
  implements Factory<BkAddFinancialProductContract.Model> {
  private final BkAddFinancialProductModule module;

  /**
   * Queried anew on every get(); any sharing of model instances comes from this provider, not from
   * the factory.
   */
  private final Provider<BkAddFinancialProductModel> modelProvider;

  public BkAddFinancialProductModule_ProvideBkAddFixedProductModelFactory(
      BkAddFinancialProductModule module, 
      Provider<BkAddFinancialProductModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;  
  }

  @Override
  public BkAddFinancialProductContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAddFinancialProductContract.Model> create(
      BkAddFinancialProductModule module, 
      Provider<BkAddFinancialProductModel> modelProvider) {  
    return new BkAddFinancialProductModule_ProvideBkAddFixedProductModelFactory(
        module, modelProvider);
  }  
}
