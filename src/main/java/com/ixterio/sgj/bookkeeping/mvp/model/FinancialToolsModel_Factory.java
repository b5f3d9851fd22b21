/*
 * Builds FinancialToolsModel instances from a repository-manager provider and an Application
 * provider. create stores them, get forwards to newInstance, and newInstance fetches both values
 * for the constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialToolsModel_Factory implements Factory<FinancialToolsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public FinancialToolsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FinancialToolsModel get() {
    return newInstance();
  }

  /**
   * Each call evaluates both providers and returns a new model, since this factory caches nothing.
   */
  public FinancialToolsModel newInstance() {
    return new FinancialToolsModel(repositoryManagerProvider.get(), applicationProvider.get());
  }

  public static Factory<FinancialToolsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new FinancialToolsModel_Factory(repositoryManagerProvider, applicationProvider);
  }
}
