/*
 * Dagger factory that builds a BkUpdateAccountModel from seven providers: the repository manager,
 * Gson, Application and four DAOs. The model is created only in get(), so creating the factory
 * touches no dependency.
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

public final class BkUpdateAccountModel_Factory implements Factory<BkUpdateAccountModel> {
  /**
   * Each dependency is kept as a Provider and resolved only when get() is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<DebtDao> debtDaoProvider;

  private final Provider<CreditCardDao> creditCardDaoProvider;

  /**
   * This provider feeds the account-create-info DAO, which the model stores in its only final
   * field.
   */
  private final Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider;

  /**
   * The arguments must match the model constructor's parameter order, which get() follows
   * positionally.
   */
  public BkUpdateAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<DebtDao> debtDaoProvider,
      Provider<CreditCardDao> creditCardDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.debtDaoProvider = debtDaoProvider;
    this.creditCardDaoProvider = creditCardDaoProvider;
    this.accountCreateInfoDaoProvider = accountCreateInfoDaoProvider;
  }

  @Override
  public BkUpdateAccountModel get() {
    return new BkUpdateAccountModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        debtDaoProvider.get(),
        creditCardDaoProvider.get(),
        accountCreateInfoDaoProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; no provider is invoked until get().
   */
  public static Factory<BkUpdateAccountModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<DebtDao> debtDaoProvider,
      Provider<CreditCardDao> creditCardDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    return new BkUpdateAccountModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        debtDaoProvider,
        creditCardDaoProvider,
        accountCreateInfoDaoProvider);
  }
}
