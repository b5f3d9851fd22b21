/*
 * Static setters that assign BkMainPresenter's four @Inject model fields; the factory calls them
 * right after construction. They write the fields directly, so those fields must stay visible
 * within this package.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;

public final class BkMainPresenter_MembersInjector {
  /**
   * Each setter overwrites its field unconditionally, so a null argument leaves the presenter
   * holding a null model.
   */
  public static void injectIncomeExpenseModel(
      BkMainPresenter instance, IncomeAndExpenseModel incomeExpenseModel) {
    instance.incomeExpenseModel = incomeExpenseModel;
  }

  public static void injectAccountListModel(
      BkMainPresenter instance, BkAccountListModel accountListModel) {
    instance.accountListModel = accountListModel;
  }

  public static void injectFinancialAccountListModel(
      BkMainPresenter instance, BkFinancialAccountListModel financialAccountListModel) {
    instance.financialAccountListModel = financialAccountListModel;
  }

  public static void injectInvestmentAccountListModel(
      BkMainPresenter instance, BkInvestmentAccountListModel investmentAccountListModel) {
    instance.investmentAccountListModel = investmentAccountListModel;
  }
}
