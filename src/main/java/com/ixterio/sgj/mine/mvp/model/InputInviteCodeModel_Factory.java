/*
 * Supplies InputInviteCodeModel instances to Dagger. The repository-manager, Gson and Application
 * providers are stored at construction. Each get() reads all three in constructor order and builds
 * a new model from the values.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputInviteCodeModel_Factory implements Factory<InputInviteCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InputInviteCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputInviteCodeModel get() {
    // No caching happens here: every call yields a distinct model.
    return new InputInviteCodeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor. It takes the same three providers in the same order and
   * returns them typed as Factory.
   */
  public static Factory<InputInviteCodeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InputInviteCodeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
