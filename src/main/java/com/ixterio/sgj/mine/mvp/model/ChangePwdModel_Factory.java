/*
 * Supplies ChangePwdModel instances to Dagger. Three providers are stored at construction. get()
 * reads the repository manager, Gson and Application in that order and passes them to the model's
 * constructor.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdModel_Factory implements Factory<ChangePwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangePwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePwdModel get() {
    // Each call creates a separate model, and this factory keeps no instance.
    return new ChangePwdModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor. Its parameter order must match the constructor's,
   * returned typed as Factory.
   */
  public static Factory<ChangePwdModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChangePwdModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
