/*
 * Builds BkCooperationTransitionModel instances for dependency injection. create and the
 * constructor only store three providers. Each get or newInstance call reads every provider and
 * passes repository manager, Gson and application to the model constructor in that order.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkCooperationTransitionModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public BkCooperationTransitionModel_Factory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<BkCooperationTransitionModel> create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson,
      Provider<Application> application) {
    return new BkCooperationTransitionModel_Factory(repositoryManager, gson, application);
  }

  /**
   * Providers are read at call time, not when the factory is built, and the factory keeps no
   * instance, so each call yields a new model.
   */
  public BkCooperationTransitionModel newInstance() {
    return new BkCooperationTransitionModel(repositoryManager.get(), gson.get(), application.get());
  }
}
