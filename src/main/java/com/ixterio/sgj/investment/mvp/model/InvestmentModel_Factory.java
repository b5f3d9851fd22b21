/*
 * Dagger factory that builds InvestmentModel from three providers: a repository manager, a Gson
 * and an Application. create or the constructor only stores the providers, and get delegates to
 * newInstance, which constructs the model on demand.
 */
package com.ixterio.sgj.investment.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/** 创建一个Model。并用Dagger管理起来，以及它的依赖。 */
public final class InvestmentModel_Factory implements Factory<InvestmentModel> {

  private final Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public InvestmentModel_Factory(
      Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvestmentModel get() {
    return newInstance();
  }

  /**
   * Each call asks every provider once and returns a new model. Nothing is cached here, so one
   * instance is shared only if the caller keeps it.
   */
  public InvestmentModel newInstance() {
    return new InvestmentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as calling the constructor. The providers are only stored, and none is queried until get
   * or newInstance runs.
   */
  public static Factory<InvestmentModel> create(
      Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvestmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
