/*
 * Builds ChooseBkTypeModel instances from providers for the repository manager, Gson and
 * Application. create stores them, get forwards to newInstance, and newInstance fetches each value
 * and calls the model constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseBkTypeModel_Factory implements Factory<ChooseBkTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChooseBkTypeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChooseBkTypeModel get() {
    return newInstance();
  }

  /**
   * Each call fetches all three dependencies and returns a separate model, because nothing is
   * cached here.
   */
  public ChooseBkTypeModel newInstance() {
    return new ChooseBkTypeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ChooseBkTypeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChooseBkTypeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
