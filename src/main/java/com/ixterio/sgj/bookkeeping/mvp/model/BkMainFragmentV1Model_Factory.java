/*
 * Dagger factory for BkMainFragmentV1Model: create wraps three providers, and each get call
 * resolves them and builds a new model.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkMainFragmentV1Model_Factory implements Factory<BkMainFragmentV1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BkMainFragmentV1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call resolves the repository manager, Gson and Application providers in the model
   * constructor's order and returns a fresh instance; the factory itself caches nothing.
   */
  @Override
  public BkMainFragmentV1Model get() {
    return new BkMainFragmentV1Model(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get.
   */
  public static Factory<BkMainFragmentV1Model> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BkMainFragmentV1Model_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
