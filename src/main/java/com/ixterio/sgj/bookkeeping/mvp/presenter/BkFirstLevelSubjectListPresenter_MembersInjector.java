/*
 * Static setters that the presenter factory uses to fill the three @Inject fields of
 * BkFirstLevelSubjectListPresenter after construction. Each setter assigns one field directly,
 * which works because those fields are package-private and this class is in the same package.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;

public final class BkFirstLevelSubjectListPresenter_MembersInjector {
  /**
   * Overwrites whatever the field currently holds, and a null argument is stored as it is.
   */
  public static void injectAccountListModel(BkFirstLevelSubjectListPresenter instance,
      BkAccountListModel accountListModel) {
    instance.accountListModel = accountListModel;
  }

  public static void injectFinancialAccountListModel(BkFirstLevelSubjectListPresenter instance,
      BkFinancialAccountListModel financialAccountListModel) {
    instance.financialAccountListModel = financialAccountListModel;
  }

  public static void injectInvestmentAccountListModel(BkFirstLevelSubjectListPresenter instance,
      BkInvestmentAccountListModel investmentAccountListModel) {
    instance.investmentAccountListModel = investmentAccountListModel;
  }
}
