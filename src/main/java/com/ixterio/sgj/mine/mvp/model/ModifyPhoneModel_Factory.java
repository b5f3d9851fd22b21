/*
 * Supplies ModifyPhoneModel instances to Dagger. get() reads the repository-manager and
 * Application providers and constructs the model from both values.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPhoneModel_Factory implements Factory<ModifyPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public ModifyPhoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPhoneModel get() {
    // A fresh model results from every call, and this factory caches nothing.
    return new ModifyPhoneModel(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor, typed as the Factory interface.
   */
  public static Factory<ModifyPhoneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ModifyPhoneModel_Factory(repositoryManagerProvider, applicationProvider);
  }
}
