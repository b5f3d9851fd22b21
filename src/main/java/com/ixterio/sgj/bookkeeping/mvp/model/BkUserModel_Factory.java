/*
 * Builds BkUserModel instances from six providers: the repository manager, Gson, Application, and
 * the account, fixed-product and float-product DAOs. create stores the providers, get delegates to
 * newInstance, and newInstance fetches one value from each provider in constructor order and
 * constructs the model.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkUserModel_Factory implements Factory<BkUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<FixedProductDao> fixedProductDaoProvider;

  /**
   * Six providers are held because BkUserModel's constructor takes six arguments. The order of
   * these fields mirrors that parameter list.
   */
  private final Provider<FloatProductDao> floatProductDaoProvider;

  public BkUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<FloatProductDao> floatProductDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.fixedProductDaoProvider = fixedProductDaoProvider;
    this.floatProductDaoProvider = floatProductDaoProvider;
  }

  @Override
  public BkUserModel get() {
    return newInstance();
  }

  /**
   * A new BkUserModel is created on each call, and each provider's get is invoked once per call.
   * This factory keeps no reference to the models it returns.
   */
  public BkUserModel newInstance() {
    return new BkUserModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountDaoProvider.get(),
        fixedProductDaoProvider.get(),
        floatProductDaoProvider.get());
  }

  /**
   * Stores the six providers without evaluating them, so a missing binding only surfaces when get
   * is first called.
   */
  public static Factory<BkUserModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<FloatProductDao> floatProductDaoProvider) {
    return new BkUserModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountDaoProvider,
        fixedProductDaoProvider,
        floatProductDaoProvider);
  }
}
