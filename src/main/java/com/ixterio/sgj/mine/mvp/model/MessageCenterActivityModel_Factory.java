/*
 * Supplies MessageCenterActivityModel instances to Dagger. It stores the repository-manager, Gson
 * and Application providers. On each get() it reads them in that order and calls the model's
 * constructor.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCenterActivityModel_Factory implements Factory<MessageCenterActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageCenterActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageCenterActivityModel get() {
    // A separate model is constructed per call, and none is kept by this factory.
    return new MessageCenterActivityModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor. Providers are given in constructor order and the result
   * is typed as Factory.
   */
  public static Factory<MessageCenterActivityModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageCenterActivityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
