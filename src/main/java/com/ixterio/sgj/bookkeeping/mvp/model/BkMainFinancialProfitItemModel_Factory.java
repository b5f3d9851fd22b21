/*
 * Dagger factory that builds BkMainFinancialProfitItemModel from five providers; create only
 * stores them, and get resolves each one and calls the injected constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no model instance of its own, so each get call builds a new model.
 */
public final class BkMainFinancialProfitItemModel_Factory implements Factory<BkMainFinancialProfitItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<FixedProductDao> fixedProductDaoProvider;

  public BkMainFinancialProfitItemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.fixedProductDaoProvider = fixedProductDaoProvider;
  }

  /**
   * Calls every provider once per call and passes the results in the constructor's parameter
   * order, accountDao before fixedProductDao, so any change to that constructor's signature must
   * be mirrored here.
   */
  @Override
  public BkMainFinancialProfitItemModel get() {
    return new BkMainFinancialProfitItemModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        fixedProductDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only wraps the providers, and nothing is
   * resolved until get is called.
   */
  public static Factory<BkMainFinancialProfitItemModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider) {
    return new BkMainFinancialProfitItemModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        fixedProductDaoProvider);
  }
}
