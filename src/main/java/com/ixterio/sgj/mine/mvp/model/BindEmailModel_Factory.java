/*
 * Supplies BindEmailModel instances to Dagger. get() reads the repository-manager provider and the
 * Application provider and passes both values to the model's constructor.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindEmailModel_Factory implements Factory<BindEmailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public BindEmailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindEmailModel get() {
    // A fresh model is built on each call, with no instance kept here.
    return new BindEmailModel(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor, typed as the Factory interface.
   */
  public static Factory<BindEmailModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new BindEmailModel_Factory(repositoryManagerProvider, applicationProvider);
  }
}
