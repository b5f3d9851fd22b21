/*
 * Dagger Factory for the UserInfoContract.Model binding of AccountSafeModule: it obtains a
 * UserInfoModel from modelProvider and returns it through provideUserInfoModel as the interface
 * type.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSafeModule_ProvideUserInfoModelFactory implements Factory {
  private final AccountSafeModule module;

  private final Provider<UserInfoModel> modelProvider;

  public AccountSafeModule_ProvideUserInfoModelFactory(AccountSafeModule module, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideUserInfoModel();
  }

  /**
   * modelProvider.get() runs on every call, so whether the instance is shared depends on that
   * provider, not on this class; a null result throws NullPointerException.
   */
  public UserInfoContract.Model provideUserInfoModel() {
    return Preconditions.checkNotNull(
        module.provideUserInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.Model> create(AccountSafeModule module, Provider<UserInfoModel> modelProvider) {
    return new AccountSafeModule_ProvideUserInfoModelFactory(module, modelProvider);
  }
}
