/*
 * Supplies BindAccountModel instances to Dagger. get() reads the repository-manager provider and
 * the Application provider and constructs a model from the two values.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindAccountModel_Factory implements Factory<BindAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public BindAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindAccountModel get() {
    // Each call builds a separate model. This factory caches nothing.
    return new BindAccountModel(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor, typed as the Factory interface.
   */
  public static Factory<BindAccountModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new BindAccountModel_Factory(repositoryManagerProvider, applicationProvider);
  }
}
