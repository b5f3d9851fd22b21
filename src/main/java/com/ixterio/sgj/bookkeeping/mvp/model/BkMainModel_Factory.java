/*
 * Dagger factory that builds BkMainModel from seven providers; create and the constructor only
 * store them, and get resolves all seven and calls the injected constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One provider field per BkMainModel constructor parameter, declared in the same order as those
 * parameters.
 */
public final class BkMainModel_Factory implements Factory<BkMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountBindDao> accountBindDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<FixedProductDao> fixedProductDaoProvider;

  private final Provider<AccountSubjectDao> accountSubjectDaoProvider;

  public BkMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountBindDao> accountBindDaoProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<AccountSubjectDao> accountSubjectDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountBindDaoProvider = accountBindDaoProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.fixedProductDaoProvider = fixedProductDaoProvider;
    this.accountSubjectDaoProvider = accountSubjectDaoProvider;
  }

  /**
   * Resolves each provider once per call, in constructor order: repository manager, Gson and
   * Application, then the bind, account, fixed product and subject DAOs. A new model is returned
   * every time, since the factory keeps no instance, and the argument order must follow any change
   * to BkMainModel's constructor.
   */
  @Override
  public BkMainModel get() {
    return new BkMainModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountBindDaoProvider.get(),
        accountDaoProvider.get(),
        fixedProductDaoProvider.get(),
        accountSubjectDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor; passing the providers here resolves nothing until get
   * is called.
   */
  public static Factory<BkMainModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountBindDao> accountBindDaoProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FixedProductDao> fixedProductDaoProvider,
      Provider<AccountSubjectDao> accountSubjectDaoProvider) {
    return new BkMainModel_Factory(
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider,
        accountBindDaoProvider,
        accountDaoProvider,
        fixedProductDaoProvider,
        accountSubjectDaoProvider);
  }
}
