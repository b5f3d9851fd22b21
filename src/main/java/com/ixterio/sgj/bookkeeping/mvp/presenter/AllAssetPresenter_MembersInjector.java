/*
 * Assigns the four model fields of AllAssetPresenter after construction, one static setter per
 * field. It writes them directly because those fields are package-private and this class is in the
 * same package; making them private would break these assignments.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;

public final class AllAssetPresenter_MembersInjector {
  public static void injectIncomeAndExpenseModel(AllAssetPresenter instance,
      IncomeAndExpenseModel incomeAndExpenseModel) {
    instance.incomeAndExpenseModel = incomeAndExpenseModel;
  }

  public static void injectAccountListModel(AllAssetPresenter instance,
      BkAccountListModel accountListModel) {
    instance.accountListModel = accountListModel;
  }

  public static void injectFinancialAccountListModel(AllAssetPresenter instance,
      BkFinancialAccountListModel financialAccountListModel) {
    instance.financialAccountListModel = financialAccountListModel;
  }

  public static void injectInvestmentAccountListModel(AllAssetPresenter instance,
      BkInvestmentAccountListModel investmentAccountListModel) {
    instance.investmentAccountListModel = investmentAccountListModel;
  }
}
