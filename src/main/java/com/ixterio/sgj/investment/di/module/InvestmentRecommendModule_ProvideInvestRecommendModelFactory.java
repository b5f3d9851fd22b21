/*
 * Supplies InvestmentRecommendContract.Model by taking an InvestmentRecommendModel from
 * modelProvider and passing it through InvestmentRecommendModule.provideModel, which returns it
 * unchanged. A null result is turned into a NullPointerException with the shown message.
 */
package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentRecommendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvestmentRecommendModule_ProvideInvestRecommendModelFactory implements Factory<InvestmentRecommendContract.Model> {
  private final InvestmentRecommendModule module;

  private final Provider<InvestmentRecommendModel> modelProvider;

  public InvestmentRecommendModule_ProvideInvestRecommendModelFactory(
      InvestmentRecommendModule module, Provider<InvestmentRecommendModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvestmentRecommendContract.Model get() {
    // modelProvider is consulted again on every call; this factory keeps no instance, so sharing
    // relies on the provider or on caching around it.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvestmentRecommendContract.Model> create(
      InvestmentRecommendModule module, Provider<InvestmentRecommendModel> modelProvider) {
      return new InvestmentRecommendModule_ProvideInvestRecommendModelFactory(module, modelProvider);
    }
}
