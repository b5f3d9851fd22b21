/*
 * Dagger factory for UserModel with four providers, one more than UserInfoModel_Factory: it also
 * supplies the UserInfoContract.Model that getUserInfo forwards to. Each get() call asks every
 * provider for a value and builds a new UserModel. Whether the inner user-info model is shared
 * depends on how its provider is scoped. create only wraps the providers.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoContract.Model> userInfoModelProvider;

  public UserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  @Override
  public UserModel get() {
    // The arguments follow the UserModel constructor order: repository manager, Gson, Application,
    // then the user-info model.
    return new UserModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get(), userInfoModelProvider.get());
  }

  public static Factory<UserModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    return new UserModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, userInfoModelProvider);
  }
}
