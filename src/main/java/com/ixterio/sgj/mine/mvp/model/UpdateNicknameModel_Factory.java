/*
 * Dagger factory that builds an UpdateNicknameModel from three providers. Each get() call pulls a
 * fresh value from every provider and constructs a new model, so any reuse across calls depends on
 * how the providers themselves are scoped. The static create method only wraps the providers and
 * builds nothing yet.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNicknameModel_Factory implements Factory<UpdateNicknameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UpdateNicknameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateNicknameModel get() {
    // The providers are called in constructor order: repository manager, Gson, then Application.
    return new UpdateNicknameModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<UpdateNicknameModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UpdateNicknameModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
