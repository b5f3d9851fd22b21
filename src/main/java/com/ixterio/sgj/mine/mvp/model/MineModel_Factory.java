/*
 * Supplies MineModel instances to Dagger. get() reads the repository-manager provider and the
 * user-info model provider, then passes both values to MineModel's constructor.
 */
package com.ixterio.sgj.mine.mvp.model;

import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModel_Factory implements Factory<MineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UserInfoContract.Model> userInfoModelProvider;

  public MineModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  @Override
  public MineModel get() {
    // Builds a new MineModel on every call and keeps no copy.
    return new MineModel(repositoryManagerProvider.get(), userInfoModelProvider.get());
  }

  /**
   * Static alternative to the constructor, returning the new factory typed as the Factory
   * interface.
   */
  public static Factory<MineModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserInfoContract.Model> userInfoModelProvider) {
    return new MineModel_Factory(repositoryManagerProvider, userInfoModelProvider);
  }
}
