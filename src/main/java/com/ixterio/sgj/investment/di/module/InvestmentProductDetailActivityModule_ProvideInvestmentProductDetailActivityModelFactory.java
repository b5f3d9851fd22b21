/*
 * Supplies InvestmentProductDetailActivityContract.Model by taking an
 * InvestmentProductDetailActivityModel from modelProvider and passing it to the module's
 * provideModel, which returns it as is. Preconditions.checkNotNull converts a null result into a
 * NullPointerException carrying the shown message, so a missing model fails at injection time
 * rather than later in the activity.
 */
package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentProductDetailActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityModelFactory implements Factory<InvestmentProductDetailActivityContract.Model> {
  private final InvestmentProductDetailActivityModule module;

  private final Provider<InvestmentProductDetailActivityModel> modelProvider;

  public InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityModelFactory(
      InvestmentProductDetailActivityModule module, Provider<InvestmentProductDetailActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvestmentProductDetailActivityContract.Model get() {
    // Each call fetches from modelProvider again; sharing a single model across callers depends on
    // that provider and on any caching layered over this factory.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvestmentProductDetailActivityContract.Model> create(
      InvestmentProductDetailActivityModule module, Provider<InvestmentProductDetailActivityModel> modelProvider) {
      return new InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityModelFactory(module, modelProvider);
  }
}
