/*
 * Supplies UserInfoContract.Model for the old login module. Each get asks the provider for a
 * UserInfoModel, routes it through provideUserInfoModel and rejects a null result. create just
 * calls the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginOldModule_ProvideUserInfoModelFactory implements Factory<UserInfoContract.Model> {
  private final LoginOldModule module;

  private final Provider<UserInfoModel> modelProvider;

  public LoginOldModule_ProvideUserInfoModelFactory(
      LoginOldModule module, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    // The provider is queried on every call, and provideUserInfoModel passes its argument through
    // unchanged, so the object returned is the provider's own. A null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.Model> create(
      LoginOldModule module, Provider<UserInfoModel> modelProvider) {
    return new LoginOldModule_ProvideUserInfoModelFactory(module, modelProvider);
  }
}
