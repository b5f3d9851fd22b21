/*
 * Dagger factory for AllAssetModel. It stores one Provider per constructor dependency, and on each
 * get() it asks every Provider for a value and passes the results in the constructor's order.
 * get() itself never caches, so each call yields a new model. create is a static shortcut to the
 * constructor that takes the same arguments in the same order.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAssetModel_Factory implements Factory<AllAssetModel> {
  /**
   * One Provider per AllAssetModel constructor parameter, held unresolved until get().
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountBindDao> accountBindDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<FixedProductDao> fixedProductDaoProvider;

  private final Provider<FloatProductDao> floatProductDaoProvider;

  private final Provider<AccountSubjectDao> accountSubjectDaoProvider;

  public AllAssetModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountBindDao> accountBindDaoProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<FloatProductDao> floatProductDaoProvider,
      Provider<AccountSubjectDao> accountSubjectDaoProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountBindDaoProvider = accountBindDaoProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.fixedProductDaoProvider = fixedProductDaoProvider;
    this.floatProductDaoProvider = floatProductDaoProvider;
    this.accountSubjectDaoProvider = accountSubjectDaoProvider;
  }

  /**
   * Arguments must follow the constructor's order: repository manager, gson, application, then the
   * five DAOs, with fixedProductDao before floatProductDao. Whether each Provider.get() returns a
   * new object or a shared one depends on how that Provider is bound.
   */
  @Override
  public AllAssetModel get() {
    return new AllAssetModel(
        managerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountBindDaoProvider.get(),
        accountDaoProvider.get(),
        fixedProductDaoProvider.get(),
        floatProductDaoProvider.get(),
        accountSubjectDaoProvider.get());
  }

  /**
   * Static entry point that only wraps the Providers; nothing is resolved until get() is called.
   */
  public static Factory<AllAssetModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountBindDao> accountBindDaoProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<FloatProductDao> floatProductDaoProvider,
      Provider<AccountSubjectDao> accountSubjectDaoProvider) {
    return new AllAssetModel_Factory(
        managerProvider,
        gsonProvider,
        applicationProvider,
        accountBindDaoProvider,
        accountDaoProvider,
        fixedProductDaoProvider,
        floatProductDaoProvider,
        accountSubjectDaoProvider);
  }
}
