/*
 * Supplies BkAddFinancialAccountModel instances for dependency injection by holding one Provider
 * per constructor argument and asking each of them for a value whenever a model is requested.
 * create is the static entry point that wraps the providers, get delegates to newInstance, and
 * newInstance builds a new model. This factory stores no model, so any sharing comes from how each
 * Provider is bound or from the scope around it.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddFinancialAccountModel_Factory implements Factory<BkAddFinancialAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider;

  public BkAddFinancialAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.accountCreateInfoDaoProvider = accountCreateInfoDaoProvider;
  }

  /**
   * Called by the injector, and each call yields a separate model because nothing is cached here.
   */
  @Override
  public BkAddFinancialAccountModel get() {
    return newInstance();
  }

  /**
   * Only wraps the five providers; no provider is queried until get or newInstance runs.
   */
  public static Factory<BkAddFinancialAccountModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider) {
    return new BkAddFinancialAccountModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        accountCreateInfoDaoProvider);
  }

  /**
   * Pulls the providers in the same order as the constructor parameters, so any reordering of
   * those parameters has to be matched here.
   */
  public BkAddFinancialAccountModel newInstance() {
    return new BkAddFinancialAccountModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        accountCreateInfoDaoProvider.get());
  }
}
