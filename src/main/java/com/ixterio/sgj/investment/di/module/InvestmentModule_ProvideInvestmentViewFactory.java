/*
 * Supplies InvestmentContract.View by returning the fragment stored in InvestmentModule, so every
 * get() yields that same fragment object. A module built with a null fragment fails here with a
 * NullPointerException instead of injecting null.
 */
package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvestmentModule_ProvideInvestmentViewFactory implements Factory<InvestmentContract.View> {
  private final InvestmentModule module;

  public InvestmentModule_ProvideInvestmentViewFactory(InvestmentModule module) {
    this.module = module;
  }

  @Override
  public InvestmentContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvestmentContract.View> create(InvestmentModule module) {
      return new InvestmentModule_ProvideInvestmentViewFactory(module);
    }
}
