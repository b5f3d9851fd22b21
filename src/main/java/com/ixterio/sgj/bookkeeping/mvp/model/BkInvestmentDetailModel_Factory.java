/*
 * Dagger factory that builds a BkInvestmentDetailModel from five providers and resolves each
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

public final class BkInvestmentDetailModel_Factory implements Factory<BkInvestmentDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<FloatProductDao> floatProductDaoProvider;

  /**
   * The providers are stored without being called, so nothing is created until get() runs.
   */
  public BkInvestmentDetailModel_Factory(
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
  public BkInvestmentDetailModel get() {
    return new BkInvestmentDetailModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        floatProductDaoProvider.get());
  }

  /**
   * Static helper that does the same as the constructor but returns the Factory interface type.
   */
  public static Factory<BkInvestmentDetailModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FloatProductDao> floatProductDaoProvider) {
    return new BkInvestmentDetailModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        floatProductDaoProvider);
  }
}
