/*
 * Dagger factory that builds a MainModel by reading the repository manager, Gson and Application
 * from their providers and passing them to the @Inject constructor. Every get goes through
 * newMainModel, which constructs a new instance and keeps no reference to it. Any reuse within an
 * activity therefore depends on how the component holds this factory, not on this class.
 */
package com.ixterio.sgj.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    return newMainModel();
  }

  public static Factory<MainModel> create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public MainModel newMainModel() {
    return new MainModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
