/*
 * Supplies BkAddInvestmentProductModel instances for dependency injection by keeping one Provider
 * for each of the five constructor arguments. create wraps those providers, get forwards to
 * newInstance, and newInstance asks every provider for a value and builds a new model. No model is
 * stored here, so whether DAOs or the Application are shared between models depends on how each
 * Provider is bound.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddInvestmentProductModel_Factory
    implements Factory<BkAddInvestmentProductModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FloatProductDao> floatProductDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public BkAddInvestmentProductModel_Factory(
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
   * Each injector request passes through here and receives a separately built model.
   */
  @Override
  public BkAddInvestmentProductModel get() {
    return newInstance();
  }

  /**
   * Only stores the providers; none is queried until a model is actually built.
   */
  public static Factory<BkAddInvestmentProductModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<FloatProductDao> floatProductDaoProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new BkAddInvestmentProductModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        floatProductDaoProvider,
        accountDaoProvider);
  }

  /**
   * Providers are read in the constructor's parameter order, float product DAO before account DAO,
   * so a change to that signature has to be mirrored here.
   */
  public BkAddInvestmentProductModel newInstance() {
    return new BkAddInvestmentProductModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        floatProductDaoProvider.get(),
        accountDaoProvider.get());
  }
}
