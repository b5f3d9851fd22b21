package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.entities.ProductItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Supplies the product list through provideUserList, which returns a new empty ArrayList on each
 * call. This factory keeps nothing, so two get() calls give two separate lists unless it is
 * wrapped in a cache; a null list throws NullPointerException.
 */
public final class InvestmentRecommendModule_ProvideUserListFactory implements Factory<List<ProductItem>> {
  private final InvestmentRecommendModule module;

  public InvestmentRecommendModule_ProvideUserListFactory(InvestmentRecommendModule module) {
    this.module = module;
  }

  @Override
  public List<ProductItem> get() {
    return Preconditions.checkNotNull(module.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ProductItem>> create(InvestmentRecommendModule module) {
      return new InvestmentRecommendModule_ProvideUserListFactory(module);
    }
}
