/*
 * Builds FinancialToolsPresenter instances for dependency injection. It holds one provider for
 * each of the three constructor arguments, and on each request it takes a fresh value from every
 * provider and calls the constructor with them in order.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialToolsPresenter_Factory implements Factory<FinancialToolsPresenter> {
  private final Provider<FinancialToolsContract.Model> modelProvider;

  private final Provider<FinancialToolsContract.View> viewProvider;

  private final Provider<IncomeAndExpenseContract.Model> incomeExpenseModelProvider;

  public FinancialToolsPresenter_Factory(
      Provider<FinancialToolsContract.Model> modelProvider,
      Provider<FinancialToolsContract.View> viewProvider,
      Provider<IncomeAndExpenseContract.Model> incomeExpenseModelProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.incomeExpenseModelProvider = incomeExpenseModelProvider;
  }

  @Override
  public FinancialToolsPresenter get() {
    return newPresenter();
  }

  /**
   * Nothing is cached here, so each get() call yields a separate presenter built from whatever the
   * providers return at that moment.
   */
  public FinancialToolsPresenter newPresenter() {
    return new FinancialToolsPresenter(modelProvider.get(), viewProvider.get(), incomeExpenseModelProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the new factory typed as
   * Factory<FinancialToolsPresenter>.
   */
  public static Factory<FinancialToolsPresenter> create(
      Provider<FinancialToolsContract.Model> modelProvider,
      Provider<FinancialToolsContract.View> viewProvider,
      Provider<IncomeAndExpenseContract.Model> incomeExpenseModelProvider) {
    return new FinancialToolsPresenter_Factory(modelProvider, viewProvider, incomeExpenseModelProvider);
  }
}
