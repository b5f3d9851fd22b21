/*
 * Builds BkUpdateInvestmentProductModel instances by holding one Provider for each of its five
 * constructor dependencies. create wraps the providers, get forwards to newInstance, and
 * newInstance fetches a fresh value from each provider and calls the model constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkUpdateInvestmentProductModel_Factory implements Factory<BkUpdateInvestmentProductModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The float-product DAO provider comes before the account DAO provider here, matching the
   * parameter order of BkUpdateInvestmentProductModel's constructor.
   */
  private final Provider<FloatProductDao> floatProductDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public BkUpdateInvestmentProductModel_Factory(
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

  @Override
  public BkUpdateInvestmentProductModel get() {
    return newInstance();
  }

  /**
   * Each call evaluates all five providers and returns a new model. No instance is cached here, so
   * repeated calls yield separate models with separately fetched dependencies.
   */
  public BkUpdateInvestmentProductModel newInstance() {
    return new BkUpdateInvestmentProductModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        floatProductDaoProvider.get(),
        accountDaoProvider.get());
  }

  /**
   * Only wraps the providers without calling any of them. Nothing is resolved until get is invoked
   * on the returned factory.
   */
  public static Factory<BkUpdateInvestmentProductModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<FloatProductDao> floatProductDaoProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new BkUpdateInvestmentProductModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        floatProductDaoProvider,
        accountDaoProvider);
  }
}
