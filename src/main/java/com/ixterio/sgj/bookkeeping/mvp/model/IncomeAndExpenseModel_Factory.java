/*
 * A Dagger Factory that builds IncomeAndExpenseModel from eight providers, one for each
 * constructor argument. get() delegates to provideInstance, which pulls a value from each provider
 * and calls the constructor, so every call yields a new model. The static create() builds the
 * factory from the same providers.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeAndExpenseModel_Factory implements Factory<IncomeAndExpenseModel> {
  /**
   * Providers are held instead of values, so dependencies are resolved on each get() rather than
   * when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AccountDao> accountDaoProvider;
  private final Provider<FixedProductDao> fixedProductDaoProvider;
  private final Provider<DebtDao> debtDaoProvider;
  private final Provider<CreditCardDao> creditCardDaoProvider;
  private final Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public IncomeAndExpenseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<DebtDao> debtDaoProvider,
      Provider<CreditCardDao> creditCardDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.fixedProductDaoProvider = fixedProductDaoProvider;
    this.debtDaoProvider = debtDaoProvider;
    this.creditCardDaoProvider = creditCardDaoProvider;
    this.accountCreateInfoDaoProvider = accountCreateInfoDaoProvider;
  }

  /**
   * Each call returns a new model, since provideInstance always constructs one.
   */
  @Override
  public IncomeAndExpenseModel get() {
    return provideInstance();
  }

  public IncomeAndExpenseModel provideInstance() {
    // Arguments follow the constructor's parameter order exactly: repository manager, Gson,
    // Application, then accountDao before fixedProductDao, followed by debtDao, creditCardDao and
    // accountCreateInfoDao.
    return new IncomeAndExpenseModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        fixedProductDaoProvider.get(),
        debtDaoProvider.get(),
        creditCardDaoProvider.get(),
        accountCreateInfoDaoProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no model is built until get() or
   * provideInstance is called.
   */
  public static Factory<IncomeAndExpenseModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<DebtDao> debtDaoProvider,
      Provider<CreditCardDao> creditCardDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    return new IncomeAndExpenseModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        fixedProductDaoProvider,
        debtDaoProvider,
        creditCardDaoProvider,
        accountCreateInfoDaoProvider);
  }
}
