package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new BkSecondLevelSubjectListModel on every get(). It caches nothing.
 */
public final class BkSecondLevelSubjectListModel_Factory
    implements Factory<BkSecondLevelSubjectListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountSubjectDao> accountSubjectDaoProvider;

  /**
   * Providers are kept unresolved until get().
   */
  public BkSecondLevelSubjectListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountSubjectDao> accountSubjectDaoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.accountSubjectDaoProvider = accountSubjectDaoProvider;
  }

  @Override
  public BkSecondLevelSubjectListModel get() {
    // Provider order mirrors the model's @Inject constructor parameters.
    return new BkSecondLevelSubjectListModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get(),
        accountSubjectDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<BkSecondLevelSubjectListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AccountSubjectDao> accountSubjectDaoProvider) {
    return new BkSecondLevelSubjectListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider, accountSubjectDaoProvider);
  }
}
