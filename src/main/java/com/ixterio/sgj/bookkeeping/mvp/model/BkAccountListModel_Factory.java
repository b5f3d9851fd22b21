/*
 * Dagger factory that creates a fresh BkAccountListModel on every get(), pulling the repository
 * manager, Gson, Application and AccountDao from their Providers in constructor order.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAccountListModel_Factory implements Factory<BkAccountListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  /**
   * Only stores the Providers; none is called until get().
   */
  public BkAccountListModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  /**
   * No instance is cached here, so two calls return two separate models.
   */
  @Override
  public BkAccountListModel get() {
    return new BkAccountListModel(
        managerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get());
  }

  /**
   * Static helper that just forwards to the constructor, keeping the same parameter order.
   */
  public static Factory<BkAccountListModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new BkAccountListModel_Factory(
        managerProvider, gsonProvider, applicationProvider, accountDaoProvider);
  }
}
