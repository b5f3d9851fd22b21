/*
 * Creates BkFinancialAccountListModel instances for dependency injection from six providers. The
 * static create method and the constructor only store the providers. Each get or newInstance call
 * then asks every provider for a value. It passes the values to the model's injected constructor
 * in parameter order: repository manager, Gson, application, account DAO, fixed-product DAO,
 * account-bind DAO.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkFinancialAccountListModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  private final Provider<AccountDao> accountDao;

  private final Provider<FixedProductDao> fixedProductDao;

  private final Provider<AccountBindDao> accountBindDao;

  public BkFinancialAccountListModel_Factory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application, Provider<AccountDao> accountDao,
      Provider<FixedProductDao> fixedProductDao, Provider<AccountBindDao> accountBindDao) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
    this.accountDao = accountDao;
    this.fixedProductDao = fixedProductDao;
    this.accountBindDao = accountBindDao;
  }

  /**
   * Delegates to newInstance, so every call returns a new model; this factory keeps no instance.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<BkFinancialAccountListModel> create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson,
      Provider<Application> application, Provider<AccountDao> accountDao,
      Provider<FixedProductDao> fixedProductDao, Provider<AccountBindDao> accountBindDao) {
    return new BkFinancialAccountListModel_Factory(repositoryManager, gson, application, accountDao,
        fixedProductDao, accountBindDao);
  }

  /**
   * Adding a dependency to the model constructor needs a matching provider field, constructor
   * parameter, create argument and get call here. The three DAO providers have distinct types, so
   * misordering them fails to compile.
   */
  public BkFinancialAccountListModel newInstance() {
    return new BkFinancialAccountListModel(repositoryManager.get(), gson.get(), application.get(),
        accountDao.get(), fixedProductDao.get(), accountBindDao.get());
  }
}
