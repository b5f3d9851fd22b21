/*
 * Dagger factory that builds a BkMainPureProfitItemModel from four injected providers, creating
 * the model only when get() is called.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkMainPureProfitItemModel_Factory implements Factory<BkMainPureProfitItemModel> {
  /**
   * Providers are held instead of values, so each get() obtains its dependencies at build time
   * rather than when the factory is created.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public BkMainPureProfitItemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public BkMainPureProfitItemModel get() {
    return new BkMainPureProfitItemModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers and calls none
   * of them, so dependencies are resolved at get().
   */
  public static Factory<BkMainPureProfitItemModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new BkMainPureProfitItemModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider);
  }
}
