/*
 * Adapts WxLoginModule.provideUserDao to Dagger's Factory interface. Each get() fetches the
 * Application from applicationProvider and hands it to the module, which obtains the DAO through
 * UserDateBaseHelper. It throws NullPointerException with the shown message when that DAO is null.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Application;

import com.ixterio.sgj.mine.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WxLoginModule_ProvideUserDaoFactory implements Factory {
  private final WxLoginModule module;

  /**
   * Queried again on every provideUserDao call, because the factory keeps neither the Application
   * nor the DAO between calls.
   */
  private final Provider<Application> applicationProvider;

  public WxLoginModule_ProvideUserDaoFactory(WxLoginModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideUserDao();
  }

  public UserDao provideUserDao() {
    return Preconditions.checkNotNull(module.provideUserDao(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(WxLoginModule module, Provider<Application> applicationProvider) {
    return new WxLoginModule_ProvideUserDaoFactory(module, applicationProvider);
  }
}
