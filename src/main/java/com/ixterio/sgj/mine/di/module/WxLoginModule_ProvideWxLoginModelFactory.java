/*
 * Adapts WxLoginModule.provideModel to Dagger's Factory interface. Each get() asks modelProvider
 * for a WxLoginModel, returns it through the module as the contract's model type, and throws
 * NullPointerException with the shown message if the result is null.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;
import com.ixterio.sgj.mine.mvp.model.WxLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WxLoginModule_ProvideWxLoginModelFactory implements Factory {
  private final WxLoginModule module;

  /**
   * Consulted on every provideModel call, so any reuse of the model comes from this provider
   * rather than from the factory.
   */
  private final Provider<WxLoginModel> modelProvider;

  public WxLoginModule_ProvideWxLoginModelFactory(WxLoginModule module, Provider<WxLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public WxLoginContract.WxLoginModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WxLoginContract.WxLoginModel> create(WxLoginModule module, Provider<WxLoginModel> modelProvider) {
    return new WxLoginModule_ProvideWxLoginModelFactory(module, modelProvider);
  }
}
