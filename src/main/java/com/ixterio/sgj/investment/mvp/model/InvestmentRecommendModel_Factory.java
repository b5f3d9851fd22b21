/*
 * Dagger factory for InvestmentRecommendModel. It stores providers for the repository manager,
 * Gson and Application, and builds a new model from them on each get.
 */
package com.ixterio.sgj.investment.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/** 创建一个Model。并用Dagger管理起来，以及它的依赖。 */
public final class InvestmentRecommendModel_Factory implements Factory<InvestmentRecommendModel> {

  private final Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public InvestmentRecommendModel_Factory(
      Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvestmentRecommendModel get() {
    return newInstance();
  }

  /**
   * Providers are queried in constructor-argument order, repository manager first, and every call
   * returns a fresh model. The factory keeps no instance of its own.
   */
  public InvestmentRecommendModel newInstance() {
    return new InvestmentRecommendModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the three providers in a new factory; no dependency is resolved at this point.
   */
  public static Factory<InvestmentRecommendModel> create(
      Provider<com.ixterio.sgj.libbese.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvestmentRecommendModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
