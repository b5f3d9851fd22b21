/*
 * Supplies BkAddOrganizationListModel instances for dependency injection from three providers, one
 * per constructor argument. create wraps the providers, and get forwards to newInstance, which
 * queries each provider and builds a new model. No model is stored here, so any sharing depends on
 * how each Provider is bound.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddOrganizationListModel_Factory implements Factory<BkAddOrganizationListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BkAddOrganizationListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a separately built model.
   */
  @Override
  public BkAddOrganizationListModel get() {
    return newInstance();
  }

  /**
   * Stores the providers without querying any of them.
   */
  public static Factory<BkAddOrganizationListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BkAddOrganizationListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Providers are read in the constructor's parameter order, so any change to that signature has
   * to be mirrored here.
   */
  public BkAddOrganizationListModel newInstance() {
    return new BkAddOrganizationListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
