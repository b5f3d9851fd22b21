/*
 * Builds BkUpdateFinancialProductModel instances by keeping one Provider for each constructor
 * dependency and asking each for a value only when a model is requested. The static create method
 * wraps the five providers, get delegates to newInstance, and newInstance pulls the repository
 * manager, Gson, Application, account DAO and fixed-product DAO in that order and passes them to
 * the model constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkUpdateFinancialProductModel_Factory implements Factory<BkUpdateFinancialProductModel> {
  /**
   * Providers are stored unevaluated, so a dependency only has to be obtainable by the first call
   * to get, not when this factory is constructed.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<FixedProductDao> fixedProductDaoProvider;

  public BkUpdateFinancialProductModel_Factory(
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

  @Override
  public BkUpdateFinancialProductModel get() {
    return newInstance();
  }

  /**
   * Every call asks all five providers for a value and builds a new model. The factory itself
   * caches nothing, so two calls return two distinct models.
   */
  public BkUpdateFinancialProductModel newInstance() {
    return new BkUpdateFinancialProductModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        fixedProductDaoProvider.get());
  }

  public static Factory<BkUpdateFinancialProductModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider) {
    return new BkUpdateFinancialProductModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        fixedProductDaoProvider);
  }
}
