/*
 * Supplies InvestmentContract.Model on each get() by taking an InvestmentModel from modelProvider
 * and passing it through InvestmentModule.provideModel, which returns it unchanged.
 * Preconditions.checkNotNull turns a null result into a NullPointerException with the message
 * shown, so null never reaches an injected field.
 */
package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvestmentModule_ProvideInvestmentModelFactory implements Factory<InvestmentContract.Model> {
  private final InvestmentModule module;

  private final Provider<InvestmentModel> modelProvider;

  public InvestmentModule_ProvideInvestmentModelFactory(
      InvestmentModule module, Provider<InvestmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvestmentContract.Model get() {
    // Nothing is cached here: every call asks modelProvider again, so whether callers share one
    // model depends on that provider and on any caching wrapped around this factory.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvestmentContract.Model> create(
      InvestmentModule module, Provider<InvestmentModel> modelProvider) {
      return new InvestmentModule_ProvideInvestmentModelFactory(module, modelProvider);
  }
}
