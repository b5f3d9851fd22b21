/*
 * Creates BkFirstLevelSubjectListModel instances for dependency injection. create and the
 * constructor only store five providers. get forwards to newInstance, which pulls a value from
 * each provider at call time. It passes repository manager, Gson, application, subject DAO and
 * account DAO to the model constructor in that order, so every call yields a new model.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkFirstLevelSubjectListModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  private final Provider<AccountSubjectDao> accountSubjectDao;

  private final Provider<AccountDao> accountDao;

  public BkFirstLevelSubjectListModel_Factory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application,
      Provider<AccountSubjectDao> accountSubjectDao, Provider<AccountDao> accountDao) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
    this.accountSubjectDao = accountSubjectDao;
    this.accountDao = accountDao;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<BkFirstLevelSubjectListModel> create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson,
      Provider<Application> application, Provider<AccountSubjectDao> accountSubjectDao,
      Provider<AccountDao> accountDao) {
    return new BkFirstLevelSubjectListModel_Factory(repositoryManager, gson, application, accountSubjectDao, accountDao);
  }

  /**
   * Argument order must follow the model constructor's parameter order. The two DAO providers have
   * different types, so swapping them fails to compile.
   */
  public BkFirstLevelSubjectListModel newInstance() {
    return new BkFirstLevelSubjectListModel(repositoryManager.get(), gson.get(), application.get(),
        accountSubjectDao.get(), accountDao.get());
  }
}
