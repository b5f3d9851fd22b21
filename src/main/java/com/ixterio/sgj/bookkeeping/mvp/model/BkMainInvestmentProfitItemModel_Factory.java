/*
 * Dagger factory that builds BkMainInvestmentProfitItemModel from five providers; create only
 * stores them, and get resolves them into a new model each time.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider fields follow the model constructor's parameter order, with floatProductDao ahead of
 * accountDao, the reverse of the financial item factory.
 */
public final class BkMainInvestmentProfitItemModel_Factory implements Factory<BkMainInvestmentProfitItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FloatProductDao> floatProductDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public BkMainInvestmentProfitItemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<FloatProductDao> floatProductDaoProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.floatProductDaoProvider = floatProductDaoProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  /**
   * Calls every provider once per invocation and hands the results straight to the injected
   * constructor; no instance is cached here, so each call returns a new model.
   */
  @Override
  public BkMainInvestmentProfitItemModel get() {
    return new BkMainInvestmentProfitItemModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        floatProductDaoProvider.get(),
        accountDaoProvider.get());
  }

  /**
   * Same as the public constructor; resolution waits until get.
   */
  public static Factory<BkMainInvestmentProfitItemModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<FloatProductDao> floatProductDaoProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new BkMainInvestmentProfitItemModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        floatProductDaoProvider,
        accountDaoProvider);
  }
}
