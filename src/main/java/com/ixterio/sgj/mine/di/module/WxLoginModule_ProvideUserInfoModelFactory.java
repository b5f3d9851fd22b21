/*
 * Adapts WxLoginModule.provideUserInfoModel to Dagger's Factory interface. Each get() pulls a
 * UserInfoModel from modelProvider, passes it through the module and returns it typed as the
 * user-info contract's Model. A null outcome is rejected with NullPointerException and the shown
 * message.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WxLoginModule_ProvideUserInfoModelFactory implements Factory {
  private final WxLoginModule module;

  /**
   * Provides the concrete UserInfoModel on each call, and the factory keeps no instance of its
   * own.
   */
  private final Provider<UserInfoModel> modelProvider;

  public WxLoginModule_ProvideUserInfoModelFactory(WxLoginModule module, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideUserInfoModel();
  }

  public UserInfoContract.Model provideUserInfoModel() {
    return Preconditions.checkNotNull(module.provideUserInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.Model> create(WxLoginModule module, Provider<UserInfoModel> modelProvider) {
    return new WxLoginModule_ProvideUserInfoModelFactory(module, modelProvider);
  }
}
