/*
 * Dagger factory for InvestmentProductDetailActivityModel. create or the constructor stores
 * providers for the repository manager, Gson and Application. get delegates to newInstance, which
 * resolves them and constructs the model.
 */
package com.ixterio.sgj.investment.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/** 创建一个Model。并用Dagger管理起来，以及它的依赖。 */
public final class InvestmentProductDetailActivityModel_Factory implements Factory<InvestmentProductDetailActivityModel> {

  private final Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public InvestmentProductDetailActivityModel_Factory(
      Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvestmentProductDetailActivityModel get() {
    return newInstance();
  }

  /**
   * Each call resolves all three providers and returns a new model, so repeated get calls give
   * separate instances unless the caller keeps one.
   */
  public InvestmentProductDetailActivityModel newInstance() {
    return new InvestmentProductDetailActivityModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Stores the providers only; none is queried until get or newInstance runs.
   */
  public static Factory<InvestmentProductDetailActivityModel> create(
      Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvestmentProductDetailActivityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
