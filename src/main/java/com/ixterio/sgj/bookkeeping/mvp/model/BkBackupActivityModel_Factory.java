/*
 * Dagger factory that builds a BkBackupActivityModel from three providers: a repository manager, a
 * Gson instance and the Application. Each call to get or createModel asks every provider for a
 * value and constructs a new model, so the factory itself caches no model.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkBackupActivityModel_Factory implements Factory {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BkBackupActivityModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return createModel();
  }

  public BkBackupActivityModel createModel() {
    return new BkBackupActivityModel(
        managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps the given providers without calling them; they are queried only when get or createModel
   * runs.
   */
  public static Factory<BkBackupActivityModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BkBackupActivityModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }
}
