/*
 * Creates BkFinancialProductListModel instances for dependency injection. The constructor and the
 * static create method only store five providers. get delegates to newInstance, which reads each
 * provider at call time. It passes repository manager, Gson, application, account DAO and
 * fixed-product DAO to the model constructor in that order, producing a new model on every call.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkFinancialProductListModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  private final Provider<AccountDao> accountDao;

  private final Provider<FixedProductDao> fixedProductDao;

  public BkFinancialProductListModel_Factory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application, Provider<AccountDao> accountDao,
      Provider<FixedProductDao> fixedProductDao) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
    this.accountDao = accountDao;
    this.fixedProductDao = fixedProductDao;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<BkFinancialProductListModel> create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson,
      Provider<Application> application, Provider<AccountDao> accountDao,
      Provider<FixedProductDao> fixedProductDao) {
    return new BkFinancialProductListModel_Factory(repositoryManager, gson, application, accountDao,
        fixedProductDao);
  }

  /**
   * This factory keeps no instance. Adding a model dependency requires a matching provider field,
   * constructor parameter, create argument and get call here.
   */
  public BkFinancialProductListModel newInstance() {
    return new BkFinancialProductListModel(repositoryManager.get(), gson.get(), application.get(),
        accountDao.get(), fixedProductDao.get());
  }
}
