/*
 * Dagger factory for WxLoginModel. It takes five providers, adding a UserDao provider to the set
 * UserModel_Factory uses. get() calls each provider once and passes the values to a new
 * WxLoginModel, so every call yields a fresh model. Whether the DAO and the user-info model are
 * shared across models depends on the scoping of their providers. The static create method stores
 * the providers in a new factory and does not call them.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.dao.UserDao;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WxLoginModel_Factory implements Factory<WxLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserInfoContract.Model> userInfoModelProvider;

  public WxLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<UserDao> userDaoProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.userDaoProvider = userDaoProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  @Override
  public WxLoginModel get() {
    // The order here must match the WxLoginModel constructor: repository manager, Gson,
    // Application, UserDao, then the user-info model. Two providers of the same type in swapped
    // positions would still compile.
    return new WxLoginModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get(), userDaoProvider.get(), userInfoModelProvider.get());
  }

  public static Factory<WxLoginModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<UserDao> userDaoProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    return new WxLoginModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, userDaoProvider, userInfoModelProvider);
  }
}
