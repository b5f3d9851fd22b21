/*
 * Dagger factory that builds a new AssetLiAbilityRatioModel on every get() from four Providers:
 * the repository manager, Gson, Application and AccountDao, fetched in the constructor's parameter
 * order.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetLiAbilityRatioModel_Factory implements Factory<AssetLiAbilityRatioModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  /**
   * Providers are stored, not called, so building the factory creates no dependency.
   */
  public AssetLiAbilityRatioModel_Factory(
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
   * Each call asks all four Providers again; the factory keeps no instance between calls.
   */
  @Override
  public AssetLiAbilityRatioModel get() {
    return new AssetLiAbilityRatioModel(
        managerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same four Providers.
   */
  public static Factory<AssetLiAbilityRatioModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new AssetLiAbilityRatioModel_Factory(
        managerProvider, gsonProvider, applicationProvider, accountDaoProvider);
  }
}
