/*
 * Supplies InvestmentProductDetailActivityContract.View from the module, which returns the view
 * object it was constructed with, so every get() yields that same instance. A null view fails here
 * with a NullPointerException and the shown message instead of being injected.
 */
package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityViewFactory implements Factory<InvestmentProductDetailActivityContract.View> {
  private final InvestmentProductDetailActivityModule module;

  public InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityViewFactory(
      InvestmentProductDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public InvestmentProductDetailActivityContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same result.
   */
  public static Factory<InvestmentProductDetailActivityContract.View> create(InvestmentProductDetailActivityModule module) {
      return new InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityViewFactory(module);
    }
}
