package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InvestmentRecommendContract.View by returning the view held by
 * InvestmentRecommendModule, so each get() yields the same object. If the module was given a null
 * view, this throws a NullPointerException with the shown message rather than injecting null.
 */
public final class InvestmentRecommendModule_ProvideInvestRecommendViewFactory implements Factory<InvestmentRecommendContract.View> {
  private final InvestmentRecommendModule module;

  public InvestmentRecommendModule_ProvideInvestRecommendViewFactory(InvestmentRecommendModule module) {
    this.module = module;
  }

  @Override
  public InvestmentRecommendContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvestmentRecommendContract.View> create(InvestmentRecommendModule module) {
      return new InvestmentRecommendModule_ProvideInvestRecommendViewFactory(module);
    }
}
