/*
 * Dagger Factory for BindAccountContract.Model: each call pulls a BindAccountModel from
 * modelProvider and passes it through BindAccountModule.provideBindAccountModel.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;
import com.ixterio.sgj.mine.mvp.model.BindAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindAccountModule_BindAccountModelFactory implements Factory {
  private final BindAccountModule module;

  private final Provider<BindAccountModel> modelProvider;

  public BindAccountModule_BindAccountModelFactory(BindAccountModule module, Provider<BindAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    // Raw Factory override, so the caller receives Object; the typed result comes from
    // bindAccountModel().
    return bindAccountModel();
  }

  /**
   * No instance is cached here; modelProvider.get() is asked each time, and a null from the module
   * throws NullPointerException with the message below.
   */
  public BindAccountContract.Model bindAccountModel() {
    return Preconditions.checkNotNull(
        module.provideBindAccountModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindAccountContract.Model> create(BindAccountModule module, Provider<BindAccountModel> modelProvider) {
    return new BindAccountModule_BindAccountModelFactory(module, modelProvider);
  }
}
