/*
 * Supplies AccountSafeModel instances to Dagger. Two providers are stored at construction; each
 * get() reads both and passes the values to the model's constructor in the same order, repository
 * manager first.
 */
package com.ixterio.sgj.mine.mvp.model;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSafeModel_Factory implements Factory<AccountSafeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UserInfoContract.Model> userInfoModelProvider;

  public AccountSafeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  @Override
  public AccountSafeModel get() {
    // A new model is built on every call; this factory keeps no instance of its own.
    return new AccountSafeModel(repositoryManagerProvider.get(), userInfoModelProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the result as the Factory interface.
   */
  public static Factory<AccountSafeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    return new AccountSafeModel_Factory(repositoryManagerProvider, userInfoModelProvider);
  }
}
