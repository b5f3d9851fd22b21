/*
 * Dagger factory for BkAccountModel that holds seven Providers, one per constructor parameter, and
 * on each get() calls them all to build a new model. Besides the common manager, Gson, Application
 * and AccountDao, it supplies DebtDao, CreditCardDao and AccountCreateInfoDao for the debt,
 * credit-card and create-info lookups.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAccountModel_Factory implements Factory<BkAccountModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<DebtDao> debtDaoProvider;

  private final Provider<CreditCardDao> creditCardDaoProvider;

  private final Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider;

  /**
   * Providers are kept unresolved; no DAO is obtained while the factory is built.
   */
  public BkAccountModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<DebtDao> debtDaoProvider,
      Provider<CreditCardDao> creditCardDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.debtDaoProvider = debtDaoProvider;
    this.creditCardDaoProvider = creditCardDaoProvider;
    this.accountCreateInfoDaoProvider = accountCreateInfoDaoProvider;
  }

  /**
   * Arguments go in the constructor's order, with accountCreateInfoDao last; get() caches nothing,
   * so every call returns a distinct BkAccountModel.
   */
  @Override
  public BkAccountModel get() {
    return new BkAccountModel(
        managerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        debtDaoProvider.get(),
        creditCardDaoProvider.get(),
        accountCreateInfoDaoProvider.get());
  }

  /**
   * Static shortcut that forwards the seven Providers to the constructor unchanged.
   */
  public static Factory<BkAccountModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<DebtDao> debtDaoProvider,
      Provider<CreditCardDao> creditCardDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    return new BkAccountModel_Factory(
        managerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        debtDaoProvider,
        creditCardDaoProvider,
        accountCreateInfoDaoProvider);
  }
}
