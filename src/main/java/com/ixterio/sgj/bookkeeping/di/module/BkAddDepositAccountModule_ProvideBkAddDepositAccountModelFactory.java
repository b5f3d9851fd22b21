/*
 * Supplies the deposit-account contract Model by pulling a BkAddDepositAccountModel from the
 * injected provider and handing it to the module's provideModel method. Each get() call repeats
 * both steps. A null result is rejected with a NullPointerException carrying the constant message,
 * so callers never receive null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDepositAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddDepositAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddDepositAccountModule_ProvideBkAddDepositAccountModelFactory 
  implements Factory<BkAddDepositAccountContract.Model> {
  private final BkAddDepositAccountModule module;

  /**
   * Consulted on every get(), so this provider's own instance policy decides whether models are
   * shared between calls.
   */
  private final Provider<BkAddDepositAccountModel> modelProvider;

  public BkAddDepositAccountModule_ProvideBkAddDepositAccountModelFactory(
      BkAddDepositAccountModule module, Provider<BkAddDepositAccountModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;  
  }

  @Override
  public BkAddDepositAccountContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkAddDepositAccountContract.Model> create(
      BkAddDepositAccountModule module, Provider<BkAddDepositAccountModel> modelProvider) {  
    return new BkAddDepositAccountModule_ProvideBkAddDepositAccountModelFactory(
        module, modelProvider);
  }  
}
