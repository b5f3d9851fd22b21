package com.ixterio.sgj.investment.di.module;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a RefreshHeader through provideRefreshHeader, which builds a new MoneyRefreshHeader
 * from the view's activity on each call. This factory keeps no instance, so repeated get() calls
 * give separate headers unless caching is added around it; null throws NullPointerException.
 */
public final class InvestmentRecommendModule_ProvideRefreshHeaderFactory implements Factory<RefreshHeader> {
  private final InvestmentRecommendModule module;

  public InvestmentRecommendModule_ProvideRefreshHeaderFactory(InvestmentRecommendModule module) {
    this.module = module;
  }

  @Override
  public RefreshHeader get() {
    return Preconditions.checkNotNull(module.provideRefreshHeader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefreshHeader> create(InvestmentRecommendModule module) {
      return new InvestmentRecommendModule_ProvideRefreshHeaderFactory(module);
    }
}
