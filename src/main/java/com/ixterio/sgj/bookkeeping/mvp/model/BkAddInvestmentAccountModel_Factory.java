/*
 * Supplies BkAddInvestmentAccountModel instances for dependency injection from four providers, one
 * per constructor argument. create wraps the providers, get forwards to newInstance, and
 * newInstance queries each provider and builds a new model. No model is cached here, so any
 * sharing depends on the providers' bindings.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddInvestmentAccountModel_Factory
    implements Factory<BkAddInvestmentAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public BkAddInvestmentAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  /**
   * Each call yields a separately built model.
   */
  @Override
  public BkAddInvestmentAccountModel get() {
    return newInstance();
  }

  /**
   * Stores the providers without querying any of them.
   */
  public static Factory<BkAddInvestmentAccountModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new BkAddInvestmentAccountModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider);
  }

  /**
   * Providers are read in constructor parameter order, so any change to that signature has to be
   * mirrored here.
   */
  public BkAddInvestmentAccountModel newInstance() {
    return new BkAddInvestmentAccountModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get());
  }
}
