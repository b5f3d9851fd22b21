package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new BindNewPhoneModel from whatever repository manager and Application the
 * providers return at that moment.
 */
public final class BindNewPhoneModel_Factory implements Factory<BindNewPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public BindNewPhoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindNewPhoneModel get() {
    return new BindNewPhoneModel(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that only forwards both providers to the constructor.
   */
  public static Factory<BindNewPhoneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new BindNewPhoneModel_Factory(repositoryManagerProvider, applicationProvider);
  }
}
