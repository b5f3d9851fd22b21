package com.ixterio.sgj.investment.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a RecyclerView.LayoutManager through provideLayoutManager, which makes a new
 * LinearLayoutManager from the view's activity on every call. This factory keeps no copy, so two
 * get() calls give two managers unless something caches them; null fails with a
 * NullPointerException.
 */
public final class InvestmentRecommendModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final InvestmentRecommendModule module;

  public InvestmentRecommendModule_ProvideLayoutManagerFactory(InvestmentRecommendModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.LayoutManager> create(InvestmentRecommendModule module) {
      return new InvestmentRecommendModule_ProvideLayoutManagerFactory(module);
    }
}
