/*
 * Builds the UserContract.Model binding for the old login module, despite the LoginOldModel
 * wording in the class name. Each get takes a UserModel from the provider and passes it through
 * provideUserModel. The result is then null-checked.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginOldModule_ProvideLoginOldModelFactory implements Factory<UserContract.Model> {
  private final LoginOldModule module;

  private final Provider<UserModel> modelProvider;

  public LoginOldModule_ProvideLoginOldModelFactory(
      LoginOldModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    // The provider is called before the module method. Since provideUserModel returns its
    // argument, any null traces back to the provider and triggers NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Model> create(
      LoginOldModule module, Provider<UserModel> modelProvider) {
    return new LoginOldModule_ProvideLoginOldModelFactory(module, modelProvider);
  }
}
