/*
 * Builds the UserContract.Model binding, despite the LoginNewModel wording in the class name. Each
 * get takes a UserModel from the provider and passes it through the module's provideUserModel. The
 * result is then null-checked.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginNewModule_ProvideLoginNewModelFactory implements Factory<UserContract.Model> {
  private final LoginNewModule module;

  private final Provider<UserModel> modelProvider;

  public LoginNewModule_ProvideLoginNewModelFactory(
      LoginNewModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    // The provider runs first. Since provideUserModel returns its argument, a null here can only
    // come from the provider, and it ends in NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Model> create(
      LoginNewModule module, Provider<UserModel> modelProvider) {
    return new LoginNewModule_ProvideLoginNewModelFactory(module, modelProvider);
  }
}
