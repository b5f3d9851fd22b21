/*
 * Dagger factory that builds a BkInvestmentProductListModel from five providers and resolves each
 * provider only when a model is requested.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkInvestmentProductListModel_Factory implements Factory<BkInvestmentProductListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<FloatProductDao> floatProductDaoProvider;

  /**
   * The providers are stored without being invoked, so no dependency is created until get() runs.
   */
  public BkInvestmentProductListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FloatProductDao> floatProductDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.floatProductDaoProvider = floatProductDaoProvider;
  }

  @Override
  public BkInvestmentProductListModel get() {
    return new BkInvestmentProductListModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        floatProductDaoProvider.get());
  }

  /**
   * Static helper that does the same as the constructor but returns the result as the Factory
   * interface.
   */
  public static Factory<BkInvestmentProductListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FloatProductDao> floatProductDaoProvider) {
    return new BkInvestmentProductListModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        floatProductDaoProvider);
  }
}
